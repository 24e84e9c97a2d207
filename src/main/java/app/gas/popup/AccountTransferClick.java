/*
 * Handles a click on one account row by passing the stored scope, Dispatchers.IO and a
 * SelectAccountAction for that row's Account to u1. The scope and repository come from the holder
 * that created this listener.
 */
package app.gas.popup;

import android.view.View;

import org.meltanor.walletv3.database.Account;

import app.repository.AccountRepository;
import d.b0.c.l;

public final class AccountTransferClick implements View.OnClickListener {
    public final androidx.lifecycle.LifecycleCoroutineScope scope;
    public final AccountRepository accountRepo;
    /**
     * Fixed when the listener is made; AccountViewHolder makes a new listener on every bind, so a
     * rebound row gets the account it now shows.
     */
    public final Account item;

    public AccountTransferClick(androidx.lifecycle.LifecycleCoroutineScope scope, AccountRepository accountRepo, Account item) {
        this.scope = scope;
        this.accountRepo = accountRepo;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        androidx.lifecycle.LifecycleCoroutineScope scope = this.scope;
        AccountRepository accountRepo = this.accountRepo;
        Account item = this.item;

        l.e(scope, "$scope");
        l.e(accountRepo, "$accountRepo");
        l.e(item, "$item");

        d.a.a.a.w0.m.n1.c.u1(scope, kotlinx.coroutines.Dispatchers.getIO(), 0, new SelectAccountAction(accountRepo, item), 2, null);
    }
}
