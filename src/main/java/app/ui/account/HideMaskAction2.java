package app.ui.account;

import android.view.View;

/**
 * Hides PaymentCodeGenerateFragment's mask view; never returns normally when maskView is unset.
 */
public final class HideMaskAction2 extends d.b0.c.m_2 implements d.b0.b.a {
    public final PaymentCodeGenerateFragment fragment;

    @Override
    public Object b() {
        View view = fragment.maskView;
        if (view != null) {
            // 4 is View.INVISIBLE, so the mask keeps its layout space.
            view.setVisibility(4);
            return d.v_2.a;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }

    public HideMaskAction2(PaymentCodeGenerateFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
