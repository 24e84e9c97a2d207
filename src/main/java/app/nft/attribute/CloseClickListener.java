package app.nft.attribute;

import android.view.View;

/**
 * Dismisses the options dialog from its close button.
 */
public final class CloseClickListener implements View.OnClickListener {
	public final OptionsDialog dialog;

	@Override
	public final void onClick(View view) {
		q.p.b.l dialog = this.dialog;
		OptionsDialog.Companion companion = OptionsDialog.Companion;
		d.b0.c.l.e(dialog, "this$0");
		dialog.Q0(false, false);
	}

	public CloseClickListener(OptionsDialog dialog) {
		this.dialog = dialog;
	}
}
