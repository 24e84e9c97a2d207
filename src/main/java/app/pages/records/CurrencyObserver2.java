/*
 * Copies each string that the observed value emits into the currency text view of the fragment
 * given at construction.
 */
package app.pages.records;


import android.widget.TextView;

public final class CurrencyObserver2 implements androidx.lifecycle.Observer {
    public final TokenTransRecordFragment2 fragment;

    public CurrencyObserver2(TokenTransRecordFragment2 tokenTransRecordFragment2) {
        this.fragment = tokenTransRecordFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        TokenTransRecordFragment2 tokenTransRecordFragment2 = this.fragment;
        String str2 = (String) obj;
        d.b0.c.l.e(tokenTransRecordFragment2, "this$0");
        TextView textView = tokenTransRecordFragment2.currencyView;
        if (textView != null) {
            textView.setText(str2);
        } else {
            // If currencyView is still null, this branch ends in throw null, so the observer must
            // only receive values after the view field has been assigned.
            d.b0.c.l.l("tvCurrency");
            throw null;
        }
    }
}
