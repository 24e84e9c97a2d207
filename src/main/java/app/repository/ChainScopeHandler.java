/*
 * Reacts to any change of its source, ignoring the emitted value, by handing the scope and a
 * lambda to u1. The lambda builds an NftAccountFetchCoroutine from the owning NftRepositoryImpl,
 * the live data and the getter, and invokes it. No loading state is posted first.
 */
package app.repository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ChainScopeHandler implements Observer<Object> {
    public final CoroutineScope scope;
    public final NftRepositoryImpl owner;
    public final MediatorLiveData liveData;
    public final Function2 getter;

    public ChainScopeHandler(CoroutineScope scope, NftRepositoryImpl owner, MediatorLiveData liveData, Function2 getter) {
        this.scope = scope;
        this.owner = owner;
        this.liveData = liveData;
        this.getter = getter;
    }

    @Override
    public final void onChanged(Object o) {
        // Because the argument is unused, every emission starts a new fetch, whatever its value.
        d.a.a.a.w0.m.n1.c.u1(this.scope, m.a.q0.b, 0, (s, c) -> new NftAccountFetchCoroutine<>(this.owner, this.liveData, this.getter).invoke(c), 2, null);
    }
}
