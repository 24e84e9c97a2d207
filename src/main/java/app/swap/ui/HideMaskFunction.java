package app.swap.ui;

import android.view.View;

/**
 * Hides the mask overlay and returns the unit value.
 */
public final class HideMaskFunction extends d.b0.c.m_2 implements d.b0.b.a {
    public final SwapFragment fragment;

    public HideMaskFunction(SwapFragment swapFragment) {
        super(0);
        this.fragment = swapFragment;
    }

    @Override
    public Object b() {
        View maskView = this.fragment.maskView;
        if (maskView != null) {
            // 4 is View.INVISIBLE, so the mask keeps its layout space.
            maskView.setVisibility(4);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
        return d.v_2.a;
    }
}
