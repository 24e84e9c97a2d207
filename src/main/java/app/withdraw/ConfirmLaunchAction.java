package app.withdraw;

import app.transaction.component.WalletAccount;

/**
 * Runs after confirmation; only a true answer starts PopupAuthCoroutine.
 */
public final class ConfirmLaunchAction extends d.b0.c.m_2 implements d.b0.b.l {
    public final FastWithdrawFragment owner;
    public final WalletAccount $model;

    @Override
    public Object f(Object obj) {
        // false does nothing. The coroutine runs in the scope taken from the fragment's P().
        if ((Boolean) obj) {
            q.s.w_2 lifecycleOwner = this.owner.P();
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new PopupAuthCoroutine(this.owner, this.$model, null), 3, null);
        }
        return d.v_2.a;
    }

    public ConfirmLaunchAction(FastWithdrawFragment fastWithdrawFragment, WalletAccount walletAccount) {
        super(1);
        this.owner = fastWithdrawFragment;
        this.$model = walletAccount;
    }
}
