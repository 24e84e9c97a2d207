/*
 * Copies an emitted sell percentage into the fragment's seek bar and percentage label.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

import app.ui.liquidity.AmountFormatter;

public final class SellPercentageObserver implements Observer {
    public final SwapFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        SwapFragment fragment = this.fragment;
        Integer percentage = (Integer) obj;
        // The update is skipped while the seek bar has focus, so the bar is not moved while the
        // user is adjusting it.
        if (!fragment.sellPercentageSeekBar.hasFocus()) {
            fragment.sellPercentageSeekBar.setProgress(percentage.intValue());
            // Progress is divided by 10000, so 2500 becomes 0.25 before formatting.
            fragment.percentageText.setText(AmountFormatter.formatPercent(percentage.intValue() / 10000.0, 2, false));
        }
    }

    public SellPercentageObserver(SwapFragment fragment) {
        this.fragment = fragment;
    }
}
