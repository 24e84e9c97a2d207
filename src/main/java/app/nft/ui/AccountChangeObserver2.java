/*
 * Calls refresh on its BaseNftListViewModel each time the observed value changes, whatever the new
 * value is, so the NFT list reloads whenever the watched account changes.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.database.Account;

public final class AccountChangeObserver2 implements Observer<Object> {
    public final BaseNftListViewModel viewModel;

    @Override
    public final void onChanged(Object account) {
        BaseNftListViewModel baseNftListViewModel = this.viewModel;
        // The cast throws ClassCastException if the observed source emits anything other than an
        // Account; a null value passes the cast.
        Account account2 = (Account) account;
        Intrinsics.checkNotNullParameter(baseNftListViewModel, "this$0");
        baseNftListViewModel.refresh();
    }

    public AccountChangeObserver2(BaseNftListViewModel baseNftListViewModel) {
        this.viewModel = baseNftListViewModel;
    }
}
