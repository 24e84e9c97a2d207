/*
 * Observer that writes each emitted string into the fragment's slippage TextView. It reads
 * tvSlippage on every emission and throws Kotlin's uninitialized-property exception if the
 * fragment has not assigned it yet.
 */
package app.swap.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SlippageObserver implements Observer {

    public final SwapFragment fragment;

    public SlippageObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SwapFragment this$0 = fragment;
        String it = (String) obj;
        int i = SwapFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView textView = this$0.tvSlippage;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSlippage");
            throw null;
        }
        textView.setText(it);
    }
}
