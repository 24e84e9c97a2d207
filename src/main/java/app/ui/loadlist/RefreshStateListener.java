package app.ui.loadlist;

/**
 * Pull-to-refresh on BaseLoadListFragment calls reload, not refresh. The layout argument is only
 * checked for null.
 */
public final class RefreshStateListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final BaseLoadListFragment fragment;

    public RefreshStateListener(BaseLoadListFragment baseLoadListFragment2) {
        this.fragment = baseLoadListFragment2;
    }

    @Override // r.h.a.b.c.e.f
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        BaseLoadListFragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(refreshLayout, "it");
        fragment.getViewModel().reload();
    }
}
