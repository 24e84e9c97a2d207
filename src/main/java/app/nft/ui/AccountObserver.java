/*
 * Reacts to each emitted Account by building an AccountLoadCoroutine for the fragment and that
 * account, and passing it to u1 together with the lifecycle scope of the fragment's view.
 */
package app.nft.ui;

import org.meltanor.walletv3.database.Account;

public final class AccountObserver implements androidx.lifecycle.Observer {
    public final NftMyFragment owner;

    public AccountObserver(NftMyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        NftMyFragment owner = this.owner;
        Account it = (Account) obj;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = owner.getViewLifecycleOwner();
        d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new AccountLoadCoroutine(owner, it), 3, null);
    }
}
