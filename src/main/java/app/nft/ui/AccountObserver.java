package app.nft.ui;

import org.meltanor.walletv3.database.Account;

public final class AccountObserver implements q.s.g0 {
    public final NftMyFragment owner;

    public AccountObserver(NftMyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object obj) {
        NftMyFragment owner = this.owner;
        Account it = (Account) obj;
        q.s.w_2 lifecycleOwner = owner.P();
        // Each emitted account, possibly null, starts its own load coroutine. Earlier ones are not
        // cancelled here.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new AccountLoadCoroutine(owner, it, null), 3, null);
    }
}
