/*
 * Observer that writes each emitted string into the fragment's price-fluctuation TextView. It
 * looks up tvFluctuationInPrice on every emission and throws Kotlin's uninitialized-property
 * exception if that field is still unassigned.
 */
package app.swap.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FluctuationObserver implements Observer {

    public final SwapFragment fragment;

    public FluctuationObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SwapFragment this$0 = fragment;
        String it = (String) obj;
        int i = SwapFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView textView = this$0.tvFluctuationInPrice;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFluctuationInPrice");
            throw null;
        }
        textView.setText(it);
    }
}
