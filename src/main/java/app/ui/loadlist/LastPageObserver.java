package app.ui.loadlist;

public final class LastPageObserver implements q.s.g0 {
    public final BaseLoadListFragment2 fragment;

    public LastPageObserver(BaseLoadListFragment2 baseLoadListFragment2) {
        this.fragment = baseLoadListFragment2;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        BaseLoadListFragment2 fragment = this.fragment;
        Boolean isLastPage = (Boolean) obj;
        d.b0.c.l.e(fragment, "this$0");
        // Passes the negation: y(false) once the last page is reached, y(true) before that. A null
        // value throws.
        fragment.getRefreshLayout().y(!isLastPage);
    }
}
