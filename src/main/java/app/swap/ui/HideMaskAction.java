package app.swap.ui;

import android.view.View;

/**
 * Hides the mask overlay when the popup closes; 4 is INVISIBLE.
 */
public final class HideMaskAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final SwapFragment fragment;

    public HideMaskAction(SwapFragment swapFragment) {
        super(0);
        this.fragment = swapFragment;
    }

    @Override
    public Object b() {
        View maskView = this.fragment.maskView;
        if (maskView != null) {
            maskView.setVisibility(4);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
        return d.v_2.a;
    }
}
