package app.ui.loadlist;

import java.util.Objects;

/**
 * Handles a gesture from the refresh layout for a BaseLoadListFragment2. On each call to a, it
 * takes the fragment's view model and passes a new LoadMoreTask for it to d.a.a.a.w0.m.n1.c.u1.
 * The layout argument is only checked, not used.
 */
public final class RefreshListener implements r.h.a.b.c.e.e {
    public final BaseLoadListFragment2 fragment;

    public RefreshListener(BaseLoadListFragment2 baseLoadListFragment2) {
        this.fragment = baseLoadListFragment2;
    }

    @Override // r.h.a.b.c.e.e
    public final void a(r.h.a.b.c.b.f refreshLayout) {
        BaseLoadListFragment2 fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(refreshLayout, "it");
        CommonLoadListViewModel viewModel = fragment.getViewModel();
        // Throws NullPointerException if getViewModel returns null, before any task is created.
        Objects.requireNonNull(viewModel);
        // launches the load-more coroutine in the view model's scope
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new LoadMoreTask(viewModel, null), 3, null);
    }
}
