package app.nft.attribute;

import android.view.View;

/**
 * Dismisses token selection without reporting any choice.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		q.p.b.l dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");
		dialog.Q0(false, false);

	}

	public final TokenSelectDialog dialog;

	public CloseDialogClickListener(TokenSelectDialog dialog) {
		this.dialog = dialog;
	}
}
