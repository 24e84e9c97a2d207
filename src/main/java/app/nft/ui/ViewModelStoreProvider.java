/*
 * Supplier that asks the wrapped producer for an owner and returns the store obtained from it.
 */
package app.nft.ui;

public final class ViewModelStoreProvider extends d.b0.c.m_2 implements d.b0.b.a {

    public final d.b0.b.a provider;

    public ViewModelStoreProvider(d.b0.b.a producer) {
        super(0);
        this.provider = producer;
    }

    @Override
    public Object b() {
        // The cast fails if the producer returns anything other than a q.s.u0.
        q.s.t0 store = ((q.s.u0) this.provider.b()).l();
        d.b0.c.l.d(store, "ownerProducer().viewModelStore");
        return store;
    }
}
