/*
 * Calls the q method of the fragment's refreshLayout when a false value arrives; a true value does
 * nothing.
 */
package app.pages.records;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshFinishObserver implements q.s.g0 {
    public final TokenTransRecordFragment fragment;

    public RefreshFinishObserver(TokenTransRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        TokenTransRecordFragment fragment = this.fragment;
        Boolean it = (Boolean) o;
        d.b0.c.l.e(fragment, "this$0");
        if (!it.booleanValue()) {
            SmartRefreshLayout refreshLayout = fragment.refreshLayout;
            // A refreshLayout still null at that point leads to d.b0.c.l.l with its name and then
            // throw null, a NullPointerException.
            if (refreshLayout == null) {
                d.b0.c.l.l("refreshLayout");
                throw null;
            }
            refreshLayout.q();
        }
    }
}
