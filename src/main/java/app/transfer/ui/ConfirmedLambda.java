package app.transfer.ui;

import app.transaction.component.TxComponentTransfer;
import d.b0.c.l;

public final class ConfirmedLambda extends d.b0.c.m_2 implements d.b0.b.l {
    public final TransferL2Fragment fragment;
    public final TxComponentTransfer component;

    public ConfirmedLambda(TransferL2Fragment transferL2Fragment, TxComponentTransfer txComponentTransfer) {
        super(1);
        this.fragment = transferL2Fragment;
        this.component = txComponentTransfer;
    }

    /**
     * Starts the popup auth continuation only on true. False just returns, and a null argument
     * fails on unboxing.
     */
    @Override // d.b0.b.l
    public Object f(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            TransferL2Fragment transferL2Fragment = this.fragment;
            TxComponentTransfer txComponentTransfer = this.component;
            q.s.w_2 lifecycleOwner = transferL2Fragment.P();
            l.d(lifecycleOwner, "viewLifecycleOwner");
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new TransferL2PopupAuthContinuation(transferL2Fragment, txComponentTransfer, null), 3, null);
        }
        return d.v_2.a;
    }
}
