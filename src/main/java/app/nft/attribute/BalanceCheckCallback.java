/*
 * One-argument callback on a Boolean. When the value is true, it shows the dialog's cancelable
 * dialog and passes a BuyNftSubmitAction for the stored dialog, account and amount to u1, together
 * with the view lifecycle scope. When the value is false it does nothing; either way it returns
 * Unit.
 */
package app.nft.attribute;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import java.math.BigDecimal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.database.Account;

public final class BalanceCheckCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
	@Override
	public Unit invoke(Boolean confirmed) {
		// Unboxing here means a null argument throws a NullPointerException.
		if ((Boolean) confirmed) {
			this.dialog.showCancelableDialog(true, null);
			LifecycleOwner owner = this.dialog.getViewLifecycleOwner();
			d.b0.c.l.d(owner, "viewLifecycleOwner");
			d.a.a.a.w0.m.n1.c.u1(
					LifecycleOwnerKt.getLifecycleScope(owner),
					null,
					0,
					new BuyNftSubmitAction(this.dialog, this.account, this.amount),
					3,
					null
			);
		}

		return Unit.INSTANCE;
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
