/*
 * Click handler that checks funds before an approval. The current balance must cover amount plus
 * approveAmount; if it does not, a toast reports insufficient balance. Otherwise the dialog's mask
 * is shown and ApproveHelper is asked to authenticate with the account password, given a
 * BalanceCheckCallback and a HideMaskAction.
 */
package app.nft.attribute;

import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import app.gas.popup.ApproveHelper;
import app.repository.Balance;

import java.math.BigDecimal;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;

public final class ApproveClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		Balance balanceSource = this.balanceSource;
		BigDecimal amount = this.amount;
		BigDecimal approveAmount = this.approveAmount;
		BuyNftDialog dialog = this.dialog;
		View anchor = this.view;
		Account account = this.account;

		BigDecimal balance = balanceSource.getAmount();
		d.b0.c.l.d(amount, "originalApproveAmountDecimal");
		BigDecimal total = amount.add(approveAmount);
		d.b0.c.l.d(total, "this.add(other)");
		// Only a strictly smaller balance fails: with amount 3 and approveAmount 8 the total is
		// 11, so a balance of 10 shows the toast and a balance of exactly 11 proceeds.
		if (balance.compareTo(total) < 0) {
			Toast.makeText(dialog.requireActivity(), dialog.getString(R.string.insufficient_balance), Toast.LENGTH_SHORT).show();
		} else {
			View vMask = dialog.vMask;
			if (vMask == null) {
				d.b0.c.l.l("vMask");
				throw null;
			} else {
				// The mask becomes visible before authenticate is called; HideMaskAction, passed
				// as the last argument, is what sets it back to GONE.
				vMask.setVisibility(View.VISIBLE);
				ApproveHelper authPopupHelper = dialog.getAuthPopupHelper();
				FragmentActivity activity = dialog.requireActivity();
				d.b0.c.l.d(activity, "requireActivity()");
				authPopupHelper.authenticate(
						activity,
						account.getPassword(),
						new BalanceCheckCallback(dialog, account, approveAmount),
						new HideMaskAction(dialog)
				);
			}
		}
	}

	public final Account account;

	public final View view;
	public final BuyNftDialog dialog;

	public final BigDecimal approveAmount;

	public final BigDecimal amount;
	public final Balance balanceSource;

	public ApproveClickListener(
			Balance balanceSource,
			BigDecimal amount,
			BigDecimal approveAmount,
			BuyNftDialog dialog,
			View view,
			Account account
	) {
		this.balanceSource = balanceSource;
		this.amount = amount;
		this.approveAmount = approveAmount;
		this.dialog = dialog;
		this.view = view;
		this.account = account;
	}
}
