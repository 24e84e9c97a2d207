package app.ui.loadlist;

/**
 * Pull-to-refresh on BaseLoadListFragment2 calls reload, not refresh. The layout argument is only
 * checked for null.
 */
public final class RefreshStateListener implements r.h.a.b.c.e.f {
    public final BaseLoadListFragment2 fragment;

    public RefreshStateListener(BaseLoadListFragment2 baseLoadListFragment2) {
        this.fragment = baseLoadListFragment2;
    }

    @Override // r.h.a.b.c.e.f
    public final void a(r.h.a.b.c.b.f refreshLayout) {
        BaseLoadListFragment2 fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(refreshLayout, "it");
        fragment.getViewModel().reload();
    }
}
