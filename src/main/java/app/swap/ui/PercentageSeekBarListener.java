/*
 * Links the sell percentage seek bar to the view model. While the user drags, each progress value
 * in 0..10000 becomes that share of the matching layer balance. The result goes to amountInput
 * and, formatted with the input token's decimals, to tokenOutInput, and the percentage label is
 * updated. The isTracking flag keeps programmatic setProgress calls from writing amounts, yet the
 * five marker dots are updated on every change.
 */
package app.swap.ui;

import java.math.RoundingMode;

import androidx.lifecycle.MutableLiveData;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;

import java.math.BigDecimal;

import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

public final class PercentageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    public boolean isTracking;
    public final SwapFragment fragment;

    public PercentageSeekBarListener(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        SwapViewModel1 viewModel;
        if (this.isTracking) {
            int i3 = SwapFragment.DEFAULT_OFFSET;
            viewModel = this.fragment.getViewModel();
            // Zero progress clears both amounts without needing swap info or a balance.
            if (i == 0) {
                viewModel.amountInput.setValue(BigDecimal.ZERO);
                viewModel.tokenOutInput.setValue("0");
            } else {
                Result2<SwapMetaData> result2 = viewModel.swapInfo.getValue();
                if (result2 instanceof Result2.Success) {
                    SwapMetaData meta = (SwapMetaData) ((Result2.Success) result2).value;
                    if (meta.lpMeta != null) {
                        BigDecimal balance = meta.getMatchingLayerBalance().amountDecimal;
                        // With no successful swap info, no lpMeta, or a balance that is not above
                        // zero, the amounts stay unchanged while the label still moves.
                        if (balance.compareTo(BigDecimal.ZERO) > 0) {
                            // progress runs from 0 to 10000 (100%)
                            BigDecimal amountInDecimal = balance.multiply(new BigDecimal(String.valueOf((((double) i) * 1.0d) / 10000)));
                            // For progress 2500 and a balance of 8, the fraction is 2500 / 10000 =
                            // 0.25, built from the string "0.25", which gives an amount of 2.
                            viewModel.amountInput.setValue(amountInDecimal);
                            MutableLiveData<String> tokenOutInput = viewModel.tokenOutInput;
                            d.b0.c.l.d(amountInDecimal, "amountInDecimal");
                            tokenOutInput.setValue(AmountFormatter.formatDecimal(amountInDecimal, meta.tokenIn.getDecimals(), RoundingMode.HALF_UP));
                        }
                    }
                }
            }
            TextView percentageText = this.fragment.percentageText;
            if (percentageText != null) {
                // The label is given the same fraction, 0.25 for progress 2500, passed to
                // formatPercent with 2 and false.
                percentageText.setText(AmountFormatter.formatPercent((((double) i) * 1.0d) / 10000, 2, false));
            } else {
                d.b0.c.l.l("tvPercentage");
                throw null;
            }
        }
        // Dot 0 is always on. Dots 1 to 3 light at 2500, 5000 and 7500 (25%, 50% and 75%), and dot
        // 4 lights only at exactly 10000.
        View dot0 = this.fragment.seekDot0;
        if (dot0 != null) {
            dot0.setActivated(true);
            View dot1 = this.fragment.seekDot1;
            if (dot1 != null) {
                dot1.setActivated(i >= 2500);
                View dot2 = this.fragment.seekDot2;
                if (dot2 != null) {
                    dot2.setActivated(i >= 5000);
                    View dot3 = this.fragment.seekDot3;
                    if (dot3 != null) {
                        dot3.setActivated(i >= 7500);
                        View dot4 = this.fragment.seekDot4;
                        if (dot4 != null) {
                            dot4.setActivated(i == 10000);
                            return;
                        }
                        d.b0.c.l.l("vSeek4");
                        throw null;
                    }
                    d.b0.c.l.l("vSeek3");
                    throw null;
                }
                d.b0.c.l.l("vSeek2");
                throw null;
            }
            d.b0.c.l.l("vSeek1");
            throw null;
        }
        d.b0.c.l.l("vSeek0");
        throw null;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.isTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.isTracking = false;
    }
}
