package app.deposit.flow;

import android.view.View;

/**
 * Hides the mask and clears the amount field, so the classic deposit form starts empty again.
 */
public final class DepositMaskResetAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final ClassicDepositFragment fragment;

    @Override
    public Object b() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        fragment.etAmount.setText("");
        return d.v_2.a;
    }

    public DepositMaskResetAction(ClassicDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
