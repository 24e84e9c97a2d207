/*
 * Click listener that closes the TokenSelectDialog it holds by calling dismiss, without passing
 * any token to onSelect.
 */
package app.nft.attribute;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		androidx.fragment.app.DialogFragment dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");
		dialog.dismiss();

	}

	public final TokenSelectDialog dialog;

	public CloseDialogClickListener(TokenSelectDialog dialog) {
		this.dialog = dialog;
	}
}
