/*
 * Observer that maps a Boolean loading flag onto the fragment's dialogs: true calls
 * showDialog(true, null) and false calls dismissDialogs. A null emission fails the Kotlin not-null
 * check before either branch runs.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.ui.loadlist.BaseFragment;

public final class LoadingObserver implements Observer {

    public final SwapFragment fragment;

    public LoadingObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SwapFragment this$0 = fragment;
        Boolean it = (Boolean) obj;
        int i = SwapFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            this$0.showDialog(true, null);
        } else {
            this$0.dismissDialogs();
        }
    }
}
