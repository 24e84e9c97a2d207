package app.ui.loadlist;

/**
 * Holds a CommonLoadListViewModel and reloads it on every call to a; the value passed in is
 * ignored, so any emission triggers a full reload.
 */
public final class AccountRefreshObserver implements q.s.g0 {
    public final CommonLoadListViewModel viewModel;

    public AccountRefreshObserver(CommonLoadListViewModel commonLoadListViewModel) {
        this.viewModel = commonLoadListViewModel;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        CommonLoadListViewModel viewModel = this.viewModel;
        d.b0.c.l.e(viewModel, "this$0");
        viewModel.reload();
    }
}
