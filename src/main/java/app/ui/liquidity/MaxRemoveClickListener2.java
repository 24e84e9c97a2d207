/*
 * Handles the max button on RemoveLiquidityFragment by asking RemoveLiquidityViewModel to
 * recompute amounts for the whole position, using a fraction of BigDecimal.ONE.
 */
package app.ui.liquidity;

import android.view.View;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

public final class MaxRemoveClickListener2 implements View.OnClickListener {
    public final RemoveLiquidityFragment arg$0;

    public MaxRemoveClickListener2(RemoveLiquidityFragment removeLiquidityFragment) {
        this.arg$0 = removeLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveLiquidityFragment removeLiquidityFragment = this.arg$0;
        RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
        Intrinsics.checkNotNullParameter(removeLiquidityFragment, "this$0");
        RemoveLiquidityMeta poolPosition = removeLiquidityFragment.tokenPicker;
        // While tokenPicker is null the click does nothing. The same updateAmounts call receives
        // 0.75 from QuarterClickListener and the seek bar fraction from PercentageSeekListener.
        if (poolPosition != null) {
            RemoveLiquidityViewModel viewModel = removeLiquidityFragment.getViewModel();
            BigDecimal bigDecimal = BigDecimal.ONE;
            Intrinsics.checkNotNullExpressionValue(bigDecimal, "ONE");
            viewModel.updateAmounts(poolPosition, bigDecimal);
        }
    }
}
