package app.transfer.ui;

import android.view.View;

import app.repository.TokenBalance;
import d.b0.c.l;
import app.livedata.m_2;
import app.livedata.w_2;

public final class FeeClickListener implements View.OnClickListener {
    public final TransferL2Fragment fragment;

    public FeeClickListener(TransferL2Fragment transferL2Fragment) {
        this.fragment = transferL2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenBalance tokenBalance;
        TransferL2Fragment transferL2Fragment = this.fragment;
        TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;
        l.e(transferL2Fragment, "this$0");
        // A click does nothing while fee holds no value or its meta has no fee.
        TransferL2Meta meta = transferL2Fragment.getViewModel().fee.d();
        if (meta == null) {
            tokenBalance = null;
        } else {
            tokenBalance = meta.fee;
        }
        if (tokenBalance != null) {
            w_2 lifecycleOwner = transferL2Fragment.P();
            l.d(lifecycleOwner, "viewLifecycleOwner");
            // The fee read here goes into the continuation, so later changes to fee do not alter
            // this run.
            d.a.a.a.w0.m.n1.c.u1(m_2.b(lifecycleOwner), null, 0, new TransferL2FeeLoadContinuation(transferL2Fragment, tokenBalance, null), 3, null);
        }
    }
}
