/*
 * Click listener that dismisses the CancelListNftDialog it holds; the clicked view is not read,
 * and nothing is started again here.
 */
package app.nft.attribute;

import android.view.View;

public final class RetryDismissClickListener implements View.OnClickListener {
	public final CancelListNftDialog dialog;

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.DialogFragment dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");
		dialog.dismiss();
	}

	public RetryDismissClickListener(CancelListNftDialog dialog) {
		this.dialog = dialog;
	}
}
