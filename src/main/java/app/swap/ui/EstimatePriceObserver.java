/*
 * Observer that writes each emitted string into the fragment's estimated-price TextView. It reads
 * tvEstimatePrice on every emission and throws Kotlin's uninitialized-property exception if the
 * fragment has not assigned it.
 */
package app.swap.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class EstimatePriceObserver implements Observer {

    public final SwapFragment fragment;

    public EstimatePriceObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SwapFragment this$0 = fragment;
        String it = (String) obj;
        int i = SwapFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView textView = this$0.tvEstimatePrice;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvEstimatePrice");
            throw null;
        }
        textView.setText(it);
    }
}
