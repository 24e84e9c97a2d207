package app.deposit.flow;

import android.view.View;

import d.b0.c.l;

/**
 * Hides the mask again with INVISIBLE, so the layout keeps its space.
 */
public final class HideMaskAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final DepositFragment fragment;

    public HideMaskAction(DepositFragment depositFragment) {
        super(0);
        this.fragment = depositFragment;
    }

    @Override
    public Object b() {
        View maskView = this.fragment.maskView;
        if (maskView != null) {
            maskView.setVisibility(4);
            return d.v_2.a;
        }
        l.l("vMask");
        throw null;
    }
}
