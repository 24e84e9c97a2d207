package app.settings;

import org.meltanor.walletv3.database.Account;

import app.client.core.data.state.LoadResult;
import app.client.core.error.NoAccountError;

/**
 * Maps account LiveData onto a load result for the target. A null account becomes an error result
 * and never a success.
 */
public final class AccountLiveDataObserver implements q.s.g0 {
    public final q.s.d0 liveData;

    public AccountLiveDataObserver(q.s.d0 liveData) {
        this.liveData = liveData;
    }

    @Override // q.s.g0
    public final void a(Object value) {
        q.s.f0 liveData = this.liveData;
        Account account = (Account) value;
        // Any null account, including one emitted before loading finishes, shows as a
        // NoAccountError.
        liveData.l(account != null ? new LoadResult.Success<>(account) : new LoadResult.Error(new NoAccountError()));
    }
}
