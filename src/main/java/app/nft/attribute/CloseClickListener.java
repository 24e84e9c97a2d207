/*
 * Click listener that dismisses the CancelListNftDialog it was constructed with, whatever view was
 * clicked.
 */
package app.nft.attribute;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
	public final CancelListNftDialog dialog;

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.DialogFragment dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");
		dialog.dismiss();
	}

	public CloseClickListener(CancelListNftDialog dialog) {
		this.dialog = dialog;
	}
}
