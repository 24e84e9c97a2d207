package app.nft.attribute;

import app.nft.attribute.OptionsDialog.Companion.CancelItem;

/**
 * Runs the cancel of the item first, then dismisses the options dialog.
 */
public final class DismissAndConfirmAction extends d.b0.c.m_2 implements d.b0.b.a {
	@Override
	public Object b() {
		this.reasonItem.onCancel.b();
		this.dialog.Q0(false, false);
		return d.v_2.a;
	}

	public final OptionsDialog dialog;
	public final CancelItem reasonItem;

	public DismissAndConfirmAction(CancelItem reasonItem, OptionsDialog dialog) {
		super(0);
		this.reasonItem = reasonItem;
		this.dialog = dialog;
	}
}
