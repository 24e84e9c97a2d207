/*
 * On click, calls updateAmounts on the view model with the fragment's tokenPicker and the value
 * 0.5; a null tokenPicker skips the call.
 */
package app.ui.liquidity;

import android.view.View;

import java.math.BigDecimal;

public final class HalfAmountClickListener implements View.OnClickListener {
    public final RemoveLiquidityFragment $this_apply;

    public HalfAmountClickListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.$this_apply = removeLiquidityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveLiquidityMeta position = this.$this_apply.tokenPicker;
        if (position != null) {
            // String.valueOf(0.5) is "0.5", so the BigDecimal is exactly 0.5 with scale 1.
            this.$this_apply.getViewModel().updateAmounts(position, new BigDecimal(String.valueOf(0.5)));
        }
    }
}
