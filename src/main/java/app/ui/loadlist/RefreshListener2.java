package app.ui.loadlist;

/**
 * On each call to a, asks the fragment's view model to refresh; the layout argument is only
 * checked, whereas RefreshStateListener calls reload instead.
 */
public final class RefreshListener2 implements r.h.a.b.c.e.f {
    public final BaseLoadListFragment fragment;

    public RefreshListener2(BaseLoadListFragment baseLoadListFragment) {
        this.fragment = baseLoadListFragment;
    }

    @Override // r.h.a.b.c.e.f
    public final void a(r.h.a.b.c.b.f refreshLayout) {
        BaseLoadListFragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(refreshLayout, "it");
        fragment.getViewModel().refresh();
    }
}
