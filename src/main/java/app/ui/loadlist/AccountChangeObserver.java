package app.ui.loadlist;

/**
 * Holds a BaseAccountBasedLoadListViewModel and reloads it on every call to a; the value passed in
 * is ignored, so any emission triggers a full reload.
 */
public final class AccountChangeObserver implements q.s.g0 {
    public final BaseAccountBasedLoadListViewModel owner;

    public AccountChangeObserver(BaseAccountBasedLoadListViewModel accountLoadListViewModel) {
        this.owner = accountLoadListViewModel;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        BaseAccountBasedLoadListViewModel owner = this.owner;
        d.b0.c.l.e(owner, "this$0");
        owner.reload();
    }
}
