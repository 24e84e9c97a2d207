package app.deposit.flow;

import android.view.View;

public final class HideMaskAction3 extends d.b0.c.m_2 implements d.b0.b.a {
    public final CustomDepositFragment fragment;
    @Override
    public Object b() {
        View maskView = this.fragment.maskView;
        if (maskView != null) {
            // 4 is View.INVISIBLE. A missing mask view ends in the throw below instead of being
            // skipped.
            maskView.setVisibility(4);
            return d.v_2.a;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
    public HideMaskAction3(CustomDepositFragment customDepositFragment) {
        super(0);
        this.fragment = customDepositFragment;
    }
}
