/*
 * Reacts to each new Account value by first posting Result2.Loading to the shared
 * MediatorLiveData. It then hands the scope, m.a.q0.b and a lambda to u1. The lambda builds an
 * AccountLiveDataLoader over the same live data, getter and account and calls its load method, not
 * invoke as the sibling handlers do.
 */
package app.repository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function2;

import app.channel.utils.result.Result2;
import kotlinx.coroutines.CoroutineScope;
import org.meltanor.walletv3.database.Account;

public final class AccountSelectHandler implements Observer<Object> {
    public final MediatorLiveData liveData;
    public final CoroutineScope scope;
    public final Function2 getter;

    public AccountSelectHandler(MediatorLiveData liveData, CoroutineScope scope, Function2 getter) {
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
        d.a.a.a.w0.m.n1.c.u1(this.scope, m.a.q0.b, 0, (s, c) -> new AccountLiveDataLoader<>(this.liveData, this.getter, account).load(c), 2, null);
    }
}
