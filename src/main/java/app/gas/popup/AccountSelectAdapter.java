/*
 * Backs an account-picking list by inflating item_account_select rows and wrapping each one in an
 * AccountViewHolder. Every holder receives the same coroutine scope and AccountRepository that
 * this adapter was built with, and passes both on to the click listener it installs on its row.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;

import app.repository.AccountRepository;
import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import d.b0.c.l;

public final class AccountSelectAdapter extends BaseListAdapter<Account> {
    public final androidx.lifecycle.LifecycleCoroutineScope scope;
    public final AccountRepository accountRepo;

    public AccountSelectAdapter(androidx.lifecycle.LifecycleCoroutineScope scope, AccountRepository accountRepo, Activity activity) {
        super(activity);
        this.scope = scope;
        this.accountRepo = accountRepo;
    }

    @Override
    public BaseViewHolder<Account> onCreateViewHolder(ViewGroup parent) {
        l.e(parent, "parent");
        // With attachToRoot false the parent only supplies layout params; the inflated row is not
        // added to it here.
        View view = inflater.inflate(R.layout.item_account_select, parent, false);
        return new AccountViewHolder(view, scope, accountRepo);
    }
}
