/*
 * Turns drags on the seek bar of RemoveLiquidityFragment into a removal fraction. It shows the
 * fraction as a percent in tvPercentage and asks the view model to update amounts for the current
 * tokenPicker position.
 */
package app.ui.liquidity;

import android.widget.SeekBar;
import android.widget.TextView;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class PercentageSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RemoveLiquidityFragment fragment;
    // true only while the user drags the bar
    public boolean tracking;

    public PercentageSeekListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        RemoveLiquidityMeta poolPosition = this.fragment.tokenPicker;
        // Changes made outside a drag, such as setProgress from code, are ignored, and so are
        // changes while tokenPicker is null.
        if (this.tracking && poolPosition != null) {
            // Progress is read in ten-thousandths, so 2500 gives 0.25 and 10000 gives 1.0.
            // String.valueOf keeps the BigDecimal at that short decimal instead of the double's
            // binary expansion.
            double d = ((double) i) / 10000.0;
            TextView textView = this.fragment.tvPercentage;
            if (textView != null) {
                textView.setText(AmountFormatter.formatPercent(d, 2, false));
                this.fragment.getViewModel().updateAmounts(poolPosition, new BigDecimal(String.valueOf(d)));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvPercentage");
            throw null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.tracking = false;
    }
}
