package app.nft.attribute;

import android.view.View;

/**
 * Hides the mask shown by ApproveClickListener once the password flow ends.
 */
public final class HideMaskAction extends d.b0.c.m_2 implements d.b0.b.a {
	@Override
	public Object b() {
		View vMask = this.dialog.vMask;
		if (vMask == null) {
			d.b0.c.l.l("vMask");
			throw null;
		} else {
			vMask.setVisibility(View.GONE);
			return d.v_2.a;
		}
	}

	public final BuyNftDialog dialog;

	public HideMaskAction(BuyNftDialog dialog) {
		super(0);
		this.dialog = dialog;
	}
}
