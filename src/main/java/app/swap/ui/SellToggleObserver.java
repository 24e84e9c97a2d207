/*
 * Enables or disables the sell amount field and percentage seek bar from an observed Boolean.
 * False first resets the field to "0" and the bar to progress 0, then disables both, so the
 * disabled inputs show zero rather than an old value. True only re-enables them and keeps whatever
 * they hold. A null value fails when unboxed, and any unbound view makes the method end by
 * throwing.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

import android.widget.EditText;
import android.widget.SeekBar;

public final class SellToggleObserver implements Observer {
    public final SwapFragment fragment;

    public SellToggleObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object o) {
        SwapFragment swapFragment = this.fragment;
        Boolean bool = (Boolean) o;
        int i = SwapFragment.DEFAULT_OFFSET;
        d.b0.c.l.e(swapFragment, "this$0");
        if (!bool.booleanValue()) {
            EditText amountInput = swapFragment.sellAmountInput;
            if (amountInput != null) {
                amountInput.setText("0");
                SeekBar percentageBar = swapFragment.sellPercentageSeekBar;
                if (percentageBar != null) {
                    // When PercentageSeekBarListener is the bar's listener, this setProgress
                    // outside a drag only resets its marker dots and writes no amounts.
                    percentageBar.setProgress(0);
                    EditText amountInput2 = swapFragment.sellAmountInput;
                    if (amountInput2 != null) {
                        amountInput2.setEnabled(false);
                        SeekBar percentageBar2 = swapFragment.sellPercentageSeekBar;
                        if (percentageBar2 != null) {
                            percentageBar2.setEnabled(false);
                            return;
                        }
                        d.b0.c.l.l("sbSellPercentage");
                        throw null;
                    }
                    d.b0.c.l.l("etSellAmount");
                    throw null;
                }
                d.b0.c.l.l("sbSellPercentage");
                throw null;
            }
            d.b0.c.l.l("etSellAmount");
            throw null;
        }
        EditText amountInput3 = swapFragment.sellAmountInput;
        if (amountInput3 != null) {
            amountInput3.setEnabled(true);
            SeekBar percentageBar3 = swapFragment.sellPercentageSeekBar;
            if (percentageBar3 != null) {
                percentageBar3.setEnabled(true);
            } else {
                d.b0.c.l.l("sbSellPercentage");
                throw null;
            }
        } else {
            d.b0.c.l.l("etSellAmount");
            throw null;
        }
    }
}
