/*
 * Forwards each non-null account emitted by a LiveData to the records adapter of
 * TokenTransRecordFragment2, so the list can render against the current account.
 */
package app.pages.records;


import androidx.lifecycle.Observer;

import org.meltanor.walletv3.database.Account;

import kotlin.jvm.internal.Intrinsics;

public final class AccountObserver implements Observer {

    public final TokenTransRecordFragment2 fragment;

    /**
     * @param it Current account, may be null.
     */
    @Override
    public final void onChanged(Object it) {
        final Account account = (Account) it;
        // A null emission is ignored, which leaves the adapter with the account it was last given.
        if (account != null) {
            final TokenTransRecordFragment2.RecordsAdapter adapter = this.fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.setAccount(account);
        }
    }

    public AccountObserver(TokenTransRecordFragment2 fragment) { super(); this.fragment = fragment; }
}
