/*
 * Lifecycle observer that records in the home activity whether an account is present: hasAccount
 * becomes true for any non-null value and false for null.
 */
package app.home;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity;

import androidx.lifecycle.Observer;

public final class AccountObserver implements Observer<Object> {
    public final MeltaNorHomeActivity activity;

    public AccountObserver(MeltaNorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // A value that is not an Account fails this cast with a ClassCastException.
        Account account = (Account) o;
        activity.hasAccount = account != null;
    }
}
