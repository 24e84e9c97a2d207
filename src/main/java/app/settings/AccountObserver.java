package app.settings;

import java.util.List;

import app.ui.BaseListAdapter;

/**
 * Replaces the adapter's whole item list with each list received; a null list fails the check
 * before setItems.
 */
public final class AccountObserver implements q.s.g0 {
    public final AccountManagementFragment fragment;

    public AccountObserver(AccountManagementFragment accountManagementFragment) {
        this.fragment = accountManagementFragment;
    }

    @Override
    public final void a(Object obj) {
        AccountManagementFragment accountManagementFragment = this.fragment;
        List list2 = (List) obj;
        AccountManagementFragment.Companion companion = AccountManagementFragment.Companion;
        d.b0.c.l.e(accountManagementFragment, "this$0");
        BaseListAdapter baseListAdapter = (BaseListAdapter) accountManagementFragment.accountsAdapter.getValue();
        d.b0.c.l.d(list2, "it");
        baseListAdapter.setItems(list2);
    }
}
