/*
 * No-argument callback that hides the BuyNftDialog's vMask by setting it to GONE. If vMask has not
 * been assigned, it throws a NullPointerException instead.
 */
package app.nft.attribute;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideMaskAction extends Lambda<Unit> implements Function0<Unit> {
	@Override
	public Unit invoke() {
		View vMask = this.dialog.vMask;
		if (vMask == null) {
			d.b0.c.l.l("vMask");
			throw null;
		} else {
			vMask.setVisibility(View.GONE);
			return Unit.INSTANCE;
		}
	}

	public final BuyNftDialog dialog;

	public HideMaskAction(BuyNftDialog dialog) {
		super(0);
		this.dialog = dialog;
	}
}
