package app.nft.attribute;

import android.view.View;

/**
 * Confirms the token choice and always dismisses, whether or not the choice changed.
 */
public final class TransferClickListener implements View.OnClickListener {


	@Override
	public final void onClick(View view) {

		TokenSelectDialog dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");

		// Only report the choice when it differs from the initially selected token.
		if (dialog.selectedToken.getId() != dialog.selectedId) {
			dialog.onSelect.invoke(dialog.selectedToken);
		}

		dialog.dismiss();

	}

	public final TokenSelectDialog dialog;

	public TransferClickListener(TokenSelectDialog dialog) {
		this.dialog = dialog;
	}
}
