/*
 * Reacts to each new Account value and, unlike the loading-posting handlers, sets no interim
 * state. It hands the scope and a lambda to u1, and the lambda builds an NftAccountCoroutine over
 * the live data, getter and this account and invokes it.
 */
package app.repository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import org.meltanor.walletv3.database.Account;

public final class AccountFetchHandler implements Observer<Object> {
    public final CoroutineScope scope;
    public final MediatorLiveData liveData;
    public final Function2 getter;

    public AccountFetchHandler(CoroutineScope scope, MediatorLiveData liveData, Function2 getter) {
        this.scope = scope;
        this.liveData = liveData;
        this.getter = getter;
    }

    @Override
    public final void onChanged(Object o) {
        // A non-Account emission throws ClassCastException here.
        Account account = (Account) o;
        d.a.a.a.w0.m.n1.c.u1(this.scope, m.a.q0.b, 0, (s, c) -> new NftAccountCoroutine<>(this.liveData, this.getter, account).invoke(c), 2, null);
    }
}
