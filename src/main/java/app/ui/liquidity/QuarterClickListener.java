/*
 * On click, asks RemoveLiquidityViewModel to recompute amounts for the tokenPicker position of
 * RemoveLiquidityFragment at a fraction of 0.75. A null tokenPicker makes the click do nothing.
 */
package app.ui.liquidity;

import android.view.View;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class QuarterClickListener implements View.OnClickListener {
    public final RemoveLiquidityFragment arg$0;

    public QuarterClickListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.arg$0 = removeLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveLiquidityFragment removeLiquidityFragment = this.arg$0;
        RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
        Intrinsics.checkNotNullParameter(removeLiquidityFragment, "this$0");
        RemoveLiquidityMeta poolPosition = removeLiquidityFragment.tokenPicker;
        if (poolPosition != null) {
            // String.valueOf turns the double into "0.75", so the BigDecimal is exactly 0.75 with
            // scale 2.
            removeLiquidityFragment.getViewModel().updateAmounts(poolPosition, new BigDecimal(String.valueOf(0.75d)));
        }
    }
}
