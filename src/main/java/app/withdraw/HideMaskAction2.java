package app.withdraw;

import android.view.View;

/**
 * Hides the fast withdraw mask.
 */
public final class HideMaskAction2 extends d.b0.c.m_2 implements d.b0.b.a {
    public final FastWithdrawFragment owner;

    @Override
    public Object b() {
        FastWithdrawFragment fastWithdrawFragment = this.owner;
        View view = fastWithdrawFragment.vMask;
        if (view != null) {
            // 4 is View.INVISIBLE: the mask keeps its layout space, unlike GONE.
            view.setVisibility(4);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
        return d.v_2.a;
    }

    public HideMaskAction2(FastWithdrawFragment fastWithdrawFragment) {
        super(0);
        this.owner = fastWithdrawFragment;
    }
}
