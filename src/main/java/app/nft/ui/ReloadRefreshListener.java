package app.nft.ui;

public final class ReloadRefreshListener implements r.h.a.b.c.e.f {
    public final NftMyFragment owner;

    public ReloadRefreshListener(NftMyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(r.h.a.b.c.b.f layout) {
        NftMyFragment owner = this.owner;
        q.s.w_2 lifecycleOwner = owner.P();
        // Pull-to-refresh reloads the account in a coroutine tied to the fragment's lifecycle
        // owner.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new LoadAccountCoroutine(owner, null), 3, null);
    }
}
