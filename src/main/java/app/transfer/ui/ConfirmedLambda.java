/*
 * Handles the yes/no outcome of a confirmation. Only true leads on: it hands c.u1 the view
 * lifecycle's coroutine scope and a TransferL2PopupAuthContinuation for the fragment and its
 * transfer component.
 */
package app.transfer.ui;

import d.b0.c.l;
import app.transaction.component.TxComponentTransfer;

public final class ConfirmedLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final TransferL2Fragment fragment;
    public final TxComponentTransfer component;

    public ConfirmedLambda(TransferL2Fragment transferL2Fragment, TxComponentTransfer txComponentTransfer) {
        super(1);
        this.fragment = transferL2Fragment;
        this.component = txComponentTransfer;
    }

    @Override // d.b0.b.l
    public kotlin.Unit invoke(Boolean obj) {
        // False does nothing beyond returning Unit.
        if (((Boolean) obj).booleanValue()) {
            TransferL2Fragment transferL2Fragment = this.fragment;
            TxComponentTransfer txComponentTransfer = this.component;
            // The scope comes from the view lifecycle owner, whose lifecycleScope is cancelled
            // when that view is destroyed, not when the fragment itself is.
            androidx.lifecycle.LifecycleOwner lifecycleOwner = transferL2Fragment.getViewLifecycleOwner();
            l.d(lifecycleOwner, "viewLifecycleOwner");
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new TransferL2PopupAuthContinuation(transferL2Fragment, txComponentTransfer), 3, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
