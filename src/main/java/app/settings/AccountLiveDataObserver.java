/*
 * Turns each Account emission into a Result2 and stores it in the wrapped MediatorLiveData, so
 * observers of that LiveData get either a success or a failure.
 */
package app.settings;

import org.meltanor.walletv3.database.Account;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import app.errors.MissingAccountError;

public final class AccountLiveDataObserver implements Observer<Account> {
    public final MediatorLiveData<Result2<Account>> liveData;

    public AccountLiveDataObserver(MediatorLiveData<Result2<Account>> liveData) {
        this.liveData = liveData;
    }

    @Override // q.s.g0
    public final void onChanged(Account value) {
        MediatorLiveData<Result2<Account>> liveData = this.liveData;
        Account account = (Account) value;
        // A null account becomes a Failure carrying a new MissingAccountError; it is never passed
        // on as a null success.
        liveData.setValue(account != null ? new Result2.Success<>(account) : new Result2.Failure(new MissingAccountError()));
    }
}
