/*
 * Handles a click on the remove-liquidity fragment by asking its view model to update the amounts
 * for the picked position with a ratio of exactly one.
 */
package app.ui.liquidity;

import android.view.View;

import java.math.BigDecimal;

import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

public final class RemoveMaxClickListener implements View.OnClickListener {
    public final RemoveLiquidityFragment fragment;

    public RemoveMaxClickListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveLiquidityFragment fragment = this.fragment;
        RemoveLiquidityMeta position = fragment.tokenPicker;
        // With no tokenPicker yet, the click is ignored and no amounts change.
        if (position != null) {
            RemoveLiquidityViewModel model = fragment.getViewModel();
            BigDecimal ratio = BigDecimal.ONE;
            model.updateAmounts(position, ratio);
        }
    }
}
