/*
 * Click handler that first resolves a fee token: the dialog's chosen one, or failing that the
 * configured fee token found in the list. If neither exists, a toast reports an error. Otherwise
 * it computes fee info with calcFeeInfo and passes a ConfirmCancelCoroutine for the dialog, anchor
 * view, account and that result to u1, with the view lifecycle scope.
 */
package app.nft.attribute;

import android.view.View;
import android.widget.Toast;

import app.repository.TokenBalance;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.database.Account;

public final class FeeTokenClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		CancelListNftDialog dialog = this.dialog;
		Iterable feeTokens = this.feeTokens;
		BigDecimal amount = this.amount;
		Account account = this.account;
		View anchor = this.view;
		TokenWithPrice selectedToken = dialog.selectedToken;
		if (selectedToken == null) {
			// Fall back to the account's configured fee token.
			Iterator iterator = feeTokens.iterator();
			Object found = null;
			// The first id match wins: with a configured id of 5 and ids 3, 5, 5 the first 5 is
			// taken. An empty list or no match leaves found null, which leads to the toast.
			while (iterator.hasNext()) {
				Object o = iterator.next();
				TokenWithPrice it = (TokenWithPrice) o;
				if (it.getId() == account.getConf().getFeeTokenId()) {
					found = o;
					break;
				}
			}

			selectedToken = (TokenWithPrice) found;
		}

		if (selectedToken == null) {

			Toast.makeText(dialog.requireActivity(), "fee token error", Toast.LENGTH_SHORT).show();

		} else {
			// The amount and the resolved token decide the fee info handed on; the same resolved
			// token is used whether it came from the dialog or from the list.
			TokenBalance tokenBalance = dialog.calcFeeInfo(amount, selectedToken);
			androidx.lifecycle.LifecycleOwner owner = dialog.getViewLifecycleOwner();
			d.b0.c.l.d(owner, "viewLifecycleOwner");

			d.a.a.a.w0.m.n1.c.u1(
					androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner),
					null,
					0,
					new ConfirmCancelCoroutine(dialog, anchor, account, tokenBalance, null),
					3,
					null
			);

		}
	}

	public final Account account;

	public final View view;
	public final CancelListNftDialog dialog;

	public final BigDecimal amount;
	public final List feeTokens;

	public FeeTokenClickListener(
			CancelListNftDialog dialog,
			List feeTokens,
			BigDecimal amount,
			Account account,
			View view
	) {
		this.dialog = dialog;
		this.feeTokens = feeTokens;
		this.amount = amount;
		this.account = account;
		this.view = view;
	}
}
