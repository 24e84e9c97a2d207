package app.ui.loadlist;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Ends the pull-to-refresh animation of a BaseLoadListFragment when the value false arrives; a
 * value of true does nothing.
 */
public final class RefreshFinishObserver implements androidx.lifecycle.Observer {
    public final BaseLoadListFragment fragment;

    public RefreshFinishObserver(BaseLoadListFragment baseLoadListFragment) {
        this.fragment = baseLoadListFragment;
    }

    @Override // q.s.g0
    public final void onChanged(Object obj) {
        BaseLoadListFragment fragment = this.fragment;
        Boolean refreshing = (Boolean) obj;
        d.b0.c.l.e(fragment, "this$0");
        // The Boolean is unboxed here, so a null value throws before the layout is touched.
        if (!refreshing) {
            // The layout is read from the fragment's field, which must already be assigned when a
            // false value arrives.
            SmartRefreshLayout refreshLayout = fragment.refreshLayout;
            if (refreshLayout == null) {
                d.b0.c.l.l("refreshLayout");
                throw null;
            }
            refreshLayout.finishRefresh();
        }
    }
}
