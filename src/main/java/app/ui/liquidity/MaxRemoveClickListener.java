/*
 * Click handler for the maximum-removal button: it passes the fragment's tokenPicker meta and
 * BigDecimal.ONE to the view model's updateAmounts, with ONE standing for the full position.
 */
package app.ui.liquidity;

import android.view.View;

import java.math.BigDecimal;

import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

/**
 * Click listener that selects the whole position (100%) for removal.
 */
public final class MaxRemoveClickListener implements View.OnClickListener {
    public final RemoveLiquidityFragment fragment;

    public MaxRemoveClickListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveLiquidityMeta meta = this.fragment.tokenPicker;
        // Clicks that arrive before the meta is set are ignored, since there is no position to
        // scale.
        if (meta != null) {
            RemoveLiquidityViewModel viewModel = this.fragment.getViewModel();
            BigDecimal bigDecimal = BigDecimal.ONE;
            viewModel.updateAmounts(meta, bigDecimal);
        }
    }
}
