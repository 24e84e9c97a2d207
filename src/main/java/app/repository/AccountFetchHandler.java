package app.repository;

import kotlinx.coroutines.CoroutineScope;
import org.meltanor.walletv3.database.Account;

/**
 * Launches AccountFetchTask for each emitted Account. No Loading state is set first, so observers
 * keep the previous value meanwhile.
 */
public final class AccountFetchHandler implements q.s.g0 {
    public final CoroutineScope scope;
    public final q.s.d0 liveData;
    public final d.b0.b.p_2 getter;

    public AccountFetchHandler(CoroutineScope scope, q.s.d0 liveData, d.b0.b.p_2 getter) {
        this.scope = scope;
        this.liveData = liveData;
        this.getter = getter;
    }

    @Override
    public final void a(Object o) {
        Account account = (Account) o;
        d.a.a.a.w0.m.n1.c.u1(this.scope, m.a.q0.b, 0, new AccountFetchTask(this.liveData, this.getter, account, null), 2, null);
    }
}
