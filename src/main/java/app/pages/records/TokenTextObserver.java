/*
 * Writes each received String into TokenTransRecordFragment's tvToken; a null tvToken ends in
 * d.b0.c.l.l with the field name and throw null, a NullPointerException.
 */
package app.pages.records;

import android.widget.TextView;

public final class TokenTextObserver implements q.s.g0 {
    public final TokenTransRecordFragment fragment;

    public TokenTextObserver(TokenTransRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        TokenTransRecordFragment fragment = this.fragment;
        String it = (String) o;
        d.b0.c.l.e(fragment, "this$0");
        TextView tvToken = fragment.tvToken;
        if (tvToken == null) {
            d.b0.c.l.l("tvToken");
            throw null;
        }
        tvToken.setText(it);
    }
}
