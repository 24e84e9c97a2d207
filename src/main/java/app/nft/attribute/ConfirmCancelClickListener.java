/*
 * Click handler that opens a TokenSelectDialog over the given tokens and amount. It preselects the
 * dialog's chosen token and passes a TokenSelectedCallback built from the CancelListNftDialog and
 * the amount.
 */
package app.nft.attribute;

import android.view.View;

import java.math.BigDecimal;
import java.util.List;

import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.database.Account;

public final class ConfirmCancelClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		List tokens = this.tokens;
		BigDecimal amount = this.amount;
		CancelListNftDialog dialog = this.dialog;
		Account account = this.account;

		TokenWithPrice selectedToken = dialog.selectedToken;
		// With no chosen token the id stays null, and the account's configured fee token id is
		// preselected instead; a chosen token with id 7 preselects 7.
		Long selectedId = selectedToken == null ? null : Long.valueOf(selectedToken.getId());
		q.p.b.l tokenDialog = new TokenSelectDialog(
				tokens,
				amount,
				selectedId == null ? account.getConf().getFeeTokenId() : selectedId.longValue(),
				new TokenSelectedCallback(dialog, amount)
		);
		tokenDialog.V0(dialog.t(), null);
	}

	public final Account account;

	public final CancelListNftDialog dialog;

	public final BigDecimal amount;
	public final List tokens;

	public ConfirmCancelClickListener(List tokens, BigDecimal amount, CancelListNftDialog dialog, Account account) {
		this.tokens = tokens;
		this.amount = amount;
		this.dialog = dialog;
		this.account = account;
	}
}
