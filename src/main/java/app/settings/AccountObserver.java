/*
 * Passes each emitted account list to the fragment's accounts adapter through setItems, so the
 * shown accounts follow every change in the observed list.
 */
package app.settings;

import java.util.List;

import org.meltanor.walletv3.database.Account;

import app.ui.BaseListAdapter;
import androidx.lifecycle.Observer;

public final class AccountObserver implements Observer<List<Account>> {
    public final AccountManagementFragment fragment;

    public AccountObserver(AccountManagementFragment accountManagementFragment) {
        this.fragment = accountManagementFragment;
    }

    @Override
    public final void onChanged(List<Account> obj) {
        AccountManagementFragment accountManagementFragment = this.fragment;
        List list2 = (List) obj;
        AccountManagementFragment.Companion companion = AccountManagementFragment.Companion;
        d.b0.c.l.e(accountManagementFragment, "this$0");
        BaseListAdapter baseListAdapter = accountManagementFragment.getAccountsAdapter();
        d.b0.c.l.d(list2, "it");
        // Every emission is passed on whole, including an empty list, and the list object is
        // handed over as received, with no copy made here.
        baseListAdapter.setItems(list2);
    }
}
