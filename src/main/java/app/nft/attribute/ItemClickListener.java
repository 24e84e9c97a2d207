/*
 * Click listener that runs the action of the SimpleOption it was built with; no dialog is
 * dismissed here.
 */
package app.nft.attribute;

import android.view.View;


public final class ItemClickListener implements View.OnClickListener {
	public final CancelListNftDialog.Options.SimpleOption item;

	@Override
	public final void onClick(View view) {
		CancelListNftDialog.Options.SimpleOption item = this.item;
		d.b0.c.l.e(item, "$item");
		item.getAction().invoke();
	}

	public ItemClickListener(CancelListNftDialog.Options.SimpleOption item) {
		this.item = item;
	}
}
