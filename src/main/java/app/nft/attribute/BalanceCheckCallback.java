package app.nft.attribute;

import java.math.BigDecimal;

import org.meltanor.walletv3.database.Account;

/**
 * Runs the cancel listing only after a confirmed password; a false result does nothing.
 */
public final class BalanceCheckCallback extends d.b0.c.m_2 implements d.b0.b.l {
	@Override
	public Object f(Object confirmed) {
		if ((Boolean) confirmed) {
			// The blocking dialog is shown before the coroutine starts, so no second action can
			// start meanwhile.
			BaseDialogFragment.showCancelableDialog$default(this.dialog, false, (d.b0.b.a) null, 3, (Object) null);
			q.s.w_2 owner = this.dialog.P();
			d.b0.c.l.d(owner, "viewLifecycleOwner");
			d.a.a.a.w0.m.n1.c.u1(
					q.s.m_2.b(owner),
					null,
					0,
					new CancelListingCoroutine(this.dialog, this.account, this.amount, null),
					3,
					null
			);
		}

		return d.v_2.a;
	}
	public final Account account;
	public final BuyNftDialog dialog;
	public final BigDecimal amount;

	public BalanceCheckCallback(
			BuyNftDialog dialog,
			Account account,
			BigDecimal amount
	) {
		super(1);
		this.dialog = dialog;
		this.account = account;
		this.amount = amount;
	}
}
