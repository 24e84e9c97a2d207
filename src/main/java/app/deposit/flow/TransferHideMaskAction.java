package app.deposit.flow;

import android.view.View;

/**
 * No-argument callback that hides the transfer screen's mask overlay once a popup is dismissed.
 */
public final class TransferHideMaskAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final EcoDepositFragment fragment;

    @Override
    public Object b() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        return d.v_2.a;
    }

    public TransferHideMaskAction(EcoDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
