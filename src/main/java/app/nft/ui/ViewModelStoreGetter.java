package app.nft.ui;

public final class ViewModelStoreGetter extends d.b0.c.m_2 implements d.b0.b.a {

    public final d.b0.b.a ownerGetter;

    @Override
    public Object b() {
        // The owner is asked for on every call, and it must be a q.s.u0 or the cast fails.
        q.s.t0 store = ((q.s.u0) ownerGetter.b()).l();
        d.b0.c.l.d(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreGetter(d.b0.b.a ownerGetter)
    {
        super(0);
        this.ownerGetter = ownerGetter;
    }
}
