/*
 * Click listener that calls dismiss on the NftSelectDialog it stores, closing that dialog when its
 * view is clicked.
 */
package app.nft.attribute;

import android.view.View;

public final class DismissListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.DialogFragment dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");
		dialog.dismiss();
	}

	public final NftSelectDialog dialog;

	public DismissListener(NftSelectDialog dialog) {
		this.dialog = dialog;
	}
}
