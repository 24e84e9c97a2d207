/*
 * Click listener that dismisses the BigImageDialog given to its constructor, whichever view the
 * listener is attached to.
 */
package app.nft.attribute;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	public final BigImageDialog dialog;

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.DialogFragment dialog = this.dialog;
		int defaultArg = BigImageDialog.DEFAULT_ARG;
		d.b0.c.l.e(dialog, "this$0");
		dialog.dismiss();
	}

	public DismissClickListener(BigImageDialog dialog) {
		this.dialog = dialog;
	}
}
