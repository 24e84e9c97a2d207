package app.ui.liquidity;

import android.view.View;

/**
 * Hides the dim mask when the auth popup is dismissed. The value 4 is View.INVISIBLE, so the mask
 * keeps its layout space.
 */
public final class HideMaskAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final AddLiquidityFragment fragment;

    public HideMaskAction(AddLiquidityFragment addLiquidityFragment) {
        super(0);
        this.fragment = addLiquidityFragment;
    }

    @Override
    public Object b() {
        View view = this.fragment.vMask;
        view.setVisibility(4);
        return d.v_2.a;
    }
}
