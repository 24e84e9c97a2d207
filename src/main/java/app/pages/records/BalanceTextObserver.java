/*
 * Writes each received String into the fragment's tvBalance TextView; if tvBalance is still null,
 * d.b0.c.l.l is called with its name and throw null raises a NullPointerException.
 */
package app.pages.records;

import android.widget.TextView;

public final class BalanceTextObserver implements q.s.g0 {
    public final TokenTransRecordFragment fragment;

    public BalanceTextObserver(TokenTransRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        TokenTransRecordFragment fragment = this.fragment;
        String it = (String) o;
        d.b0.c.l.e(fragment, "this$0");
        TextView tvBalance = fragment.tvBalance;
        if (tvBalance == null) {
            d.b0.c.l.l("tvBalance");
            throw null;
        }
        tvBalance.setText(it);
    }
}
