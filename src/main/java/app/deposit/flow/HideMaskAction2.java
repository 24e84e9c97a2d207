package app.deposit.flow;

import android.view.View;

public final class HideMaskAction2 extends d.b0.c.m_2 implements d.b0.b.a {

    public final CustomDepositFragment fragment;

    @Override
    public Object b() {
        View vMask = this.fragment.maskView;
        if (vMask == null) {
            d.b0.c.l.l("vMask");
            throw null;
        } else {
            // INVISIBLE rather than GONE keeps the mask's layout space, so nothing around it
            // shifts.
            vMask.setVisibility(View.INVISIBLE);
            return d.v_2.a;
        }
    }

    public HideMaskAction2(CustomDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
