package app.repository;

import kotlinx.coroutines.CoroutineScope;

/**
 * The emitted value is ignored. Every change relaunches OwnerScopeTask in scope, and no Loading
 * state is set first.
 */
public final class OwnerScopeHandler implements q.s.g0 {
    public final CoroutineScope scope;
    public final AssetRepositoryImpl owner;
    public final q.s.d0 liveData;
    public final d.b0.b.p_2 getter;

    public OwnerScopeHandler(CoroutineScope scope, AssetRepositoryImpl owner, q.s.d0 liveData, d.b0.b.p_2 getter) {
        this.scope = scope;
        this.owner = owner;
        this.liveData = liveData;
        this.getter = getter;
    }

    @Override
    public final void a(Object o) {
        d.a.a.a.w0.m.n1.c.u1(this.scope, m.a.q0.b, 0, new OwnerScopeTask(this.owner, this.liveData, this.getter, null), 2, null);
    }
}
