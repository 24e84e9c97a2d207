/*
 * Click listener that dismisses the BuyNftDialog given to its constructor whenever its view is
 * clicked.
 */
package app.nft.attribute;

import android.view.View;

public final class ListDismissClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		BuyNftDialog dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");
		dialog.dismiss();
	}

	public final BuyNftDialog dialog;

	public ListDismissClickListener(BuyNftDialog dialog) {
		this.dialog = dialog;
	}
}
