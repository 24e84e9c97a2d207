package app.repository;

import app.channel.utils.result.ResultState;
import kotlinx.coroutines.CoroutineScope;
import org.meltanor.walletv3.database.Account;

/**
 * Runs when the observed value changes, and receives the newly selected Account.
 */
public final class AccountSelectHandler implements q.s.g0 {
    public final q.s.d0 liveData;
    public final CoroutineScope scope;
    public final d.b0.b.p_2 getter;

    public AccountSelectHandler(q.s.d0 liveData, CoroutineScope scope, d.b0.b.p_2 getter) {
        this.liveData = liveData;
        this.scope = scope;
        this.getter = getter;
    }

    @Override
    public final void a(Object o) {
        Account account = (Account) o;
        // Mark as loading, then fetch for the new account in a coroutine
        this.liveData.j(ResultState.Loading.INSTANCE);
        // Loading is set before the launch, so observers see it before the task can write a
        // result.
        d.a.a.a.w0.m.n1.c.u1(this.scope, m.a.q0.b, 0, new AccountSelectTask(this.liveData, this.getter, account, null), 2, null);
    }
}
