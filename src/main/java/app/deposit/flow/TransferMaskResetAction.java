package app.deposit.flow;

import android.view.View;

/**
 * Hides the mask and clears the entered amount, so the transfer form starts empty again.
 */
public final class TransferMaskResetAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final EcoDepositFragment fragment;

    @Override
    public Object b() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        fragment.etAmount.setText("");
        return d.v_2.a;
    }

    public TransferMaskResetAction(EcoDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
