/*
 * Reacts to each new Account value by first posting Result2.Loading to the shared
 * MediatorLiveData. It then hands the scope, m.a.q0.b and a lambda to u1. The lambda builds a
 * TransRecordAccountCoroutine over the same live data, getter and account and invokes it, so
 * observers see Loading before any fetched result.
 */
package app.repository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function2;

import app.channel.utils.result.Result2;
import kotlinx.coroutines.CoroutineScope;
import org.meltanor.walletv3.database.Account;

public final class AccountRefreshHandler implements Observer<Object> {
    public final MediatorLiveData liveData;
    public final CoroutineScope scope;
    public final Function2 getter;

    public AccountRefreshHandler(MediatorLiveData liveData, CoroutineScope scope, Function2 getter) {
        this.liveData = liveData;
        this.scope = scope;
        this.getter = getter;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast assumes the source emits Account values only.
        Account account = (Account) o;
        // Mark as loading, then fetch for the new account in a coroutine
        this.liveData.postValue(Result2.Loading.INSTANCE);
        d.a.a.a.w0.m.n1.c.u1(this.scope, m.a.q0.b, 0, (s, c) -> new TransRecordAccountCoroutine<>(this.liveData, this.getter, account).invoke(c), 2, null);
    }
}
