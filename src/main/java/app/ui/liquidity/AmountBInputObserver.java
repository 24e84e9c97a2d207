package app.ui.liquidity;

import android.widget.EditText;

import app.livedata.g0;

/**
 * Pushes a computed amount B into its field unless the user is editing it, which stops the input
 * from fighting the cursor.
 */
public final class AmountBInputObserver implements g0 {
    public final AddLiquidityFragment fragment;

    public AmountBInputObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void a(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        String text = (String) obj;
        EditText amountInput = addLiquidityFragment.etAmountB;
        // don't overwrite what the user is typing
        if (!amountInput.hasFocus()) {
            EditText amountInput1 = addLiquidityFragment.etAmountB;
            amountInput1.setText(text);
        }
    }
}
