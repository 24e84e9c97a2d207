/*
 * Writes each received String into TokenTransRecordFragment2's balanceView, named "tvBalance" when
 * passed to d.b0.c.l.l for a still-null view, after which throw null raises a
 * NullPointerException.
 */
package app.pages.records;


import android.widget.TextView;

public final class WalletBalanceTextObserver implements androidx.lifecycle.Observer {
    public final TokenTransRecordFragment2 fragment;

    public WalletBalanceTextObserver(TokenTransRecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TokenTransRecordFragment2 fragment = this.fragment;
        String it = (String) o;
        d.b0.c.l.e(fragment, "this$0");
        TextView tvBalance = fragment.balanceView;
        if (tvBalance == null) {
            d.b0.c.l.l("tvBalance");
            throw null;
        }
        tvBalance.setText(it);
    }
}
