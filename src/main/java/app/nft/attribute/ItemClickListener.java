package app.nft.attribute;

import android.view.View;

import app.nft.attribute.OptionsDialog.Companion.CancelItem;

/**
 * Runs the cancel action of the bound item; it does not dismiss the dialog itself.
 */
public final class ItemClickListener implements View.OnClickListener {
	public final CancelItem item;

	@Override
	public final void onClick(View view) {
		CancelItem item = this.item;
		d.b0.c.l.e(item, "$item");
		item.onCancel.b();
	}

	public ItemClickListener(CancelItem item) {
		this.item = item;
	}
}
