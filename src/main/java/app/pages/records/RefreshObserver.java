/*
 * Ends the pull-to-refresh animation on the fragment's SmartRefreshLayout when the observed
 * Boolean becomes false. A true value changes nothing, so the indicator keeps running while
 * loading goes on.
 */
package app.pages.records;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshObserver implements androidx.lifecycle.Observer {
    public final TokenTransRecordFragment2 fragment;

    public RefreshObserver(TokenTransRecordFragment2 tokenTransRecordFragment2) {
        this.fragment = tokenTransRecordFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        TokenTransRecordFragment2 tokenTransRecordFragment2 = this.fragment;
        // Unboxing a null emission throws a NullPointerException here, before any other check
        // runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        d.b0.c.l.e(tokenTransRecordFragment2, "this$0");
        if (!booleanValue) {
            SmartRefreshLayout smartRefreshLayout = tokenTransRecordFragment2.refreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            } else {
                // A missing refreshLayout ends in throw null only for a false value, because true
                // values never reach this check.
                d.b0.c.l.l("refreshLayout");
                throw null;
            }
        }
    }
}
