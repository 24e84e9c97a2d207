/*
 * Pushes amount text from the view model into the sell amount field, but only while the field does
 * not have focus.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

import android.widget.EditText;

public final class SellAmountObserver implements Observer {
    public final SwapFragment fragment;

    public SellAmountObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object o) {
        SwapFragment swapFragment = this.fragment;
        String str = (String) o;
        int i = SwapFragment.DEFAULT_OFFSET;
        d.b0.c.l.e(swapFragment, "this$0");
        EditText amountInput = swapFragment.sellAmountInput;
        if (amountInput != null) {
            // Skipping the focused field keeps the user's typing from being overwritten. Since
            // SellAmountWatcher acts only while the field is focused, this setText does not feed
            // back into the view model.
            if (!amountInput.hasFocus()) {
                EditText amountInput2 = swapFragment.sellAmountInput;
                if (amountInput2 != null) {
                    amountInput2.setText(str);
                } else {
                    d.b0.c.l.l("etSellAmount");
                    throw null;
                }
            }
        } else {
            d.b0.c.l.l("etSellAmount");
            throw null;
        }
    }
}
