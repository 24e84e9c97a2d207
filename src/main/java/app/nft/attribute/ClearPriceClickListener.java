/*
 * Click handler that empties the price field of a SwapFeeFragment.
 */
package app.nft.attribute;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClearPriceClickListener implements View.OnClickListener {
    public final SwapFeeFragment dialog;

    public ClearPriceClickListener(SwapFeeFragment swapFeeFragment) {
        this.dialog = swapFeeFragment;
    }

    @Override
    public final void onClick(View view) {
        SwapFeeFragment dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        TextView etPrice = dialog.etPrice;
        // etPrice is bound along with the fragment's view; a click that arrives before then throws
        // UninitializedPropertyAccessException instead of being ignored.
        if (etPrice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPrice");
            throw null;
        }
        etPrice.setText("");
    }
}
