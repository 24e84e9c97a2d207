/*
 * Click listener that closes the BalanceInsufficientDialog passed to its constructor by calling
 * dismiss on it; the clicked view itself is not read.
 */
package app.nft.attribute;

import android.view.View;

public final class CancelDismissClickListener implements View.OnClickListener {
	public final BalanceInsufficientDialog dialog;

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.DialogFragment dialog = this.dialog;
		int defaultArg = BalanceInsufficientDialog.DEFAULT_ARG;
		d.b0.c.l.e(dialog, "this$0");
		dialog.dismiss();
	}

	public CancelDismissClickListener(BalanceInsufficientDialog dialog) {
		this.dialog = dialog;
	}
}
