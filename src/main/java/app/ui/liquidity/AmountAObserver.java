/*
 * Observer that copies each emitted string into the add-liquidity fragment's etAmountA field,
 * reading the field from the fragment on every change rather than keeping its own reference to the
 * view.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.EditText;

/**
 * Shows the amount A text unless the user is editing that field.
 */
public final class AmountAObserver implements Observer {
    public final AddLiquidityFragment fragment;

    public AmountAObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddLiquidityFragment fragment = this.fragment;
        String text = (String) obj;
        EditText editText = fragment.etAmountA;
        if (editText == null) {
            d.b0.c.l.l("etAmountA");
            throw null;
        }
        // A focused field is skipped so that an update from the data source does not overwrite
        // digits the user is typing there.
        if (!editText.hasFocus()) {
            EditText editText2 = fragment.etAmountA;
            if (editText2 == null) {
                d.b0.c.l.l("etAmountA");
                throw null;
            }
            editText2.setText(text);
        }
    }
}
