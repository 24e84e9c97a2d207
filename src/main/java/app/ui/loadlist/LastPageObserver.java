package app.ui.loadlist;

public final class LastPageObserver implements androidx.lifecycle.Observer {
    public final BaseLoadListFragment fragment;

    public LastPageObserver(BaseLoadListFragment baseLoadListFragment2) {
        this.fragment = baseLoadListFragment2;
    }

    @Override // q.s.g0
    public final void onChanged(Object obj) {
        BaseLoadListFragment fragment = this.fragment;
        Boolean isLastPage = (Boolean) obj;
        d.b0.c.l.e(fragment, "this$0");
        // Passes the negation: load-more is off once the last page is reached. A null
        // value throws.
        fragment.getRefreshLayout().setEnableLoadMore(!isLastPage);
    }
}
