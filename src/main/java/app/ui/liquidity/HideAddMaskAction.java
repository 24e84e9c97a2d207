package app.ui.liquidity;

import android.view.View;

/**
 * Function for hiding the window mask of the add-liquidity page.
 */
public final class HideAddMaskAction extends d.b0.c.m_2 implements d.b0.b.a {
    /**
     * The fragment whose window mask is hidden.
     */
    public final AddLiquidityFragment fragment;

    public HideAddMaskAction(AddLiquidityFragment addLiquidityFragment) {
        super(0);
        this.fragment = addLiquidityFragment;
    }

    @Override
    public Object b() {
        View view = this.fragment.maskView;
        if (view != null) {
            // The value 4 is View.INVISIBLE, so the mask keeps its layout space. A missing view
            // throws through the late-init check.
            view.setVisibility(4);
            return d.v_2.a;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
