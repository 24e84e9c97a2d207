/*
 * Copies amount text from the view model into the remove-liquidity fragment's etAmountA, but only
 * while that field does not have focus.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.EditText;


public final class AmountAInputObserver implements Observer {
    public final RemoveLiquidityFragment fragment;

    public AmountAInputObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RemoveLiquidityFragment removeLiquidityFragment = this.fragment;
        String text = (String) obj;
        EditText amountInput = removeLiquidityFragment.etAmountA;
        // don't overwrite what the user is typing
        if (!amountInput.hasFocus()) {
            EditText amountInput1 = removeLiquidityFragment.etAmountA;
            // setText also resets the cursor and selection, which is why a focused field is left
            // alone.
            amountInput1.setText(text);
        }
    }
}
