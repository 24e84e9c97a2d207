/*
 * On each b() call, takes the object made by the wrapped producer, casts it to q.s.u0 and returns
 * that object's l() result.
 */
package app.withdraw;

public final class ViewModelStoreProvider extends d.b0.c.m_2 implements d.b0.b.a {
    public final d.b0.b.a owner;

    public ViewModelStoreProvider(d.b0.b.a ownerProducer) {
        super(0);
        this.owner = ownerProducer;
    }

    @Override
    public Object b() {
        q.s.t0 viewModelStore = ((q.s.u0) this.owner.b()).l();
        d.b0.c.l.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
