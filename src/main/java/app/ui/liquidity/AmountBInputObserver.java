/*
 * Copies amount text into the add-liquidity fragment's etAmountB, so values set elsewhere appear
 * only while the user is not editing that field.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.EditText;


public final class AmountBInputObserver implements Observer {
    public final AddLiquidityFragment fragment;

    public AmountBInputObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        String text = (String) obj;
        EditText amountInput = addLiquidityFragment.etAmountB;
        // don't overwrite what the user is typing
        if (!amountInput.hasFocus()) {
            EditText amountInput1 = addLiquidityFragment.etAmountB;
            // A value skipped because of focus is not stored or replayed when focus is lost; only
            // the next change reaches the field.
            amountInput1.setText(text);
        }
    }
}
