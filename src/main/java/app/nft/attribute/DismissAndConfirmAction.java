/*
 * No-argument callback that runs the given option's action and then dismisses the
 * CancelListNftDialog. The action runs before dismiss is called, and Unit is returned.
 */
package app.nft.attribute;


public final class DismissAndConfirmAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	@Override
	public kotlin.Unit invoke() {
		this.reasonItem.getAction().invoke();
		this.dialog.dismiss();
		return kotlin.Unit.INSTANCE;
	}

	public final CancelListNftDialog dialog;
	public final CancelListNftDialog.Options.SimpleOption reasonItem;

	public DismissAndConfirmAction(CancelListNftDialog.Options.SimpleOption reasonItem, CancelListNftDialog dialog) {
		super(0);
		this.reasonItem = reasonItem;
		this.dialog = dialog;
	}
}
