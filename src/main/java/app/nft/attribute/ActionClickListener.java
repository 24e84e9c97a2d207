/*
 * Click listener that, when its view is clicked, calls onPickAvatar on the NftSelectDialog given
 * to its constructor.
 */
package app.nft.attribute;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		NftSelectDialog dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");
		dialog.onPickAvatar.invoke();
	}

	public final NftSelectDialog dialog;

	public ActionClickListener(NftSelectDialog dialog) {
		this.dialog = dialog;
	}
}
