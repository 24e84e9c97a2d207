package app.nft.ui;

public final class RefreshListener implements r.h.a.b.c.e.f {
    public final MyCollectionsFragment owner;

    public RefreshListener(MyCollectionsFragment owner) {
        this.owner = owner;
    }

    /**
     * Pull-to-refresh on the collections list reloads through the view model.
     */
    @Override
    public final void a(r.h.a.b.c.b.f layout) {
        MyCollectionsFragment owner = this.owner;
        owner.getViewModel().refresh();
    }
}
