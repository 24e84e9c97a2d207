package app.transfer.ui;

import android.view.View;

import app.repository.TokenBalance;

/**
 * Starts the transfer in the view lifecycle scope, so it is tied to the view.
 */
public final class TransferConfirmClickListener implements View.OnClickListener {
    public final TransferNftL2Fragment fragment;

    public TransferConfirmClickListener(TransferNftL2Fragment transferNftL2Fragment) {
        this.fragment = transferNftL2Fragment;
    }

    @Override
    public final void onClick(View view) {
        TransferNftL2Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        TokenBalance value = fragment.getViewModel().transferStatus.d();
        // Does nothing until a transfer status value exists.
        if (value != null) {
            q.s.w_2 viewLifecycleOwner = fragment.P();
            d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(viewLifecycleOwner), null, 0, new EcoDepositFragment(fragment, value, null), 3, null);
        }
    }
}
