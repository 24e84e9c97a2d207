package app.deposit.flow;

import android.view.View;

/**
 * No-argument callback that hides the mask shown with the confirmation popup, using INVISIBLE (4).
 * It throws if the mask is not bound.
 */
public final class HideMaskAction4 extends d.b0.c.m_2 implements d.b0.b.a {
    public final ClassicDepositFragment fragment;

    public HideMaskAction4(ClassicDepositFragment classicDepositFragment) {
        super(0);
        this.fragment = classicDepositFragment;
    }

    @Override
    public Object b() {
        ClassicDepositFragment classicDepositFragment = this.fragment;
        View view = classicDepositFragment.maskView;
        if (view != null) {
            view.setVisibility(4);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
        return d.v_2.a;
    }
}
