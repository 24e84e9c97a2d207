package app.repository;

import app.channel.utils.result.ResultState;
import kotlinx.coroutines.CoroutineScope;
import org.meltanor.walletv3.database.Account;

/**
 * Runs when the observed value changes, and receives the Account to refresh.
 */
public final class AccountRefreshHandler implements q.s.g0 {
    public final q.s.d0 liveData;
    public final CoroutineScope scope;
    public final d.b0.b.p_2 getter;

    public AccountRefreshHandler(q.s.d0 liveData, CoroutineScope scope, d.b0.b.p_2 getter) {
        this.liveData = liveData;
        this.scope = scope;
        this.getter = getter;
    }

    @Override
    public final void a(Object o) {
        Account account = (Account) o;
        // Mark as loading, then fetch for the new account in a coroutine
        this.liveData.j(ResultState.Loading.INSTANCE);
        // The account is captured now, so a later change starts a separate task.
        d.a.a.a.w0.m.n1.c.u1(this.scope, m.a.q0.b, 0, new AccountRefreshTask(this.liveData, this.getter, account, null), 2, null);
    }
}
