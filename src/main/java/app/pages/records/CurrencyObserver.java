/*
 * Copies each emitted currency string into the fragment's currency label.
 */
package app.pages.records;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyObserver implements Observer {

    public final TokenTransRecordFragment fragment;

    /**
     * @param it Currency text.
     */
    @Override
    public final void onChanged(Object it) {
        final TextView tvCurrency = this.fragment.tvCurrency;
        if (tvCurrency == null) {
            // This fires if an emission arrives before the label is bound; the helper always
            // throws, so the following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("tvCurrency");
            throw null;
        }
        tvCurrency.setText((String) it);
    }

    public CurrencyObserver(TokenTransRecordFragment fragment) { super(); this.fragment = fragment; }
}
