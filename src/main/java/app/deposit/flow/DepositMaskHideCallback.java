package app.deposit.flow;

import android.view.View;

/**
 * No-argument callback that hides the classic deposit screen's mask overlay on dismiss.
 */
public final class DepositMaskHideCallback extends d.b0.c.m_2 implements d.b0.b.a {
    public final ClassicDepositFragment fragment;

    @Override
    public Object b() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        return d.v_2.a;
    }

    public DepositMaskHideCallback(ClassicDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
