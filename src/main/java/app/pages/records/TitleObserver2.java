/*
 * Writes each emitted string into the fragment's title view. It works the same way as
 * CurrencyObserver2 but targets titleView.
 */
package app.pages.records;


import android.widget.TextView;

public final class TitleObserver2 implements androidx.lifecycle.Observer {
    public final TokenTransRecordFragment2 fragment;

    public TitleObserver2(TokenTransRecordFragment2 tokenTransRecordFragment2) {
        this.fragment = tokenTransRecordFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        TokenTransRecordFragment2 tokenTransRecordFragment2 = this.fragment;
        String str2 = (String) obj;
        d.b0.c.l.e(tokenTransRecordFragment2, "this$0");
        TextView textView = tokenTransRecordFragment2.titleView;
        if (textView != null) {
            textView.setText(str2);
        } else {
            // A null titleView ends in throw null, so this observer must only receive values after
            // the view has been assigned.
            d.b0.c.l.l("tvTitle");
            throw null;
        }
    }
}
