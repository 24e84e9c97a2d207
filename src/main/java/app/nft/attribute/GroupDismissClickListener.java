package app.nft.attribute;

import android.view.View;

/**
 * Dismisses the options dialog when its group area is clicked.
 */
public final class GroupDismissClickListener implements View.OnClickListener {
	public final OptionsDialog dialog;

	@Override
	public final void onClick(View view) {
		q.p.b.l dialog = this.dialog;
		OptionsDialog.Companion companion = OptionsDialog.Companion;
		d.b0.c.l.e(dialog, "this$0");
		dialog.Q0(false, false);
	}

	public GroupDismissClickListener(OptionsDialog dialog) {
		this.dialog = dialog;
	}
}
