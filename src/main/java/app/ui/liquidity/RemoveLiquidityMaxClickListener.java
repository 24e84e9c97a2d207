/*
 * Handles taps on a remove-liquidity button by asking the view model to update the amounts for the
 * fragment's current RemoveLiquidityMeta.
 */
package app.ui.liquidity;

import android.view.View;

import java.math.BigDecimal;

public final class RemoveLiquidityMaxClickListener implements View.OnClickListener {
    public final RemoveLiquidityFragment fragment;

    public RemoveLiquidityMaxClickListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveLiquidityFragment removeLiquidityFragment = this.fragment;
        RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
        RemoveLiquidityMeta removeLiquidityMeta = removeLiquidityFragment.tokenPicker;
        // A tap that comes before tokenPicker holds a value does nothing.
        if (removeLiquidityMeta != null) {
            // Building the value from String.valueOf gives the exact decimal 0.25 with scale 2,
            // not the binary expansion of a double.
            removeLiquidityFragment.getViewModel().updateAmounts(removeLiquidityMeta, new BigDecimal(String.valueOf(0.25d)));
        }
    }
}
