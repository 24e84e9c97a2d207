/*
 * Writes each received String into the fragment's tokenNameView, reported as "tvToken" to
 * d.b0.c.l.l when the view is still null, after which throw null raises a NullPointerException.
 */
package app.pages.records;


import android.widget.TextView;

public final class TokenSymbolObserver implements androidx.lifecycle.Observer {
    public final TokenTransRecordFragment2 fragment;

    public TokenSymbolObserver(TokenTransRecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TokenTransRecordFragment2 fragment = this.fragment;
        String it = (String) o;
        d.b0.c.l.e(fragment, "this$0");
        TextView tvToken = fragment.tokenNameView;
        if (tvToken == null) {
            d.b0.c.l.l("tvToken");
            throw null;
        }
        tvToken.setText(it);
    }
}
