/*
 * Observer that stores each emitted SwapQuote in the fragment's swapController field, replacing
 * the previous quote. It touches no view field, so it has no initialization order to respect.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDataObserver implements Observer {

    public final SwapFragment fragment;

    public ConfirmDataObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SwapFragment this$0 = fragment;
        SwapQuote swapManager = (SwapQuote) obj;
        int i = SwapFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.swapController = swapManager;
    }
}
