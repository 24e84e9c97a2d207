/*
 * Runs after a yes/no confirmation result. On true it shows the fragment's loading state and
 * passes an EcoDepositAuth, built from the fragment and the captured transfer component, to u1
 * together with the view lifecycle scope. On false it does nothing.
 */
package app.deposit.flow;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.transaction.component.TxComponentTransferL1;
import app.ui.loadlist.BaseFragment;

public final class ConfirmResultCallback extends Lambda implements Function1 {
    public final EcoDepositFragment this$0;
    public final TxComponentTransferL1 component;

    @Override
    public Object invoke(Object obj) {
        // The argument is cast straight to Boolean, so a null or non-Boolean value throws here
        // instead of counting as false.
        if ((Boolean) obj) {
            this.this$0.showLoading();
            LifecycleOwner viewLifecycleOwner = this.this$0.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), m.a.q0.b, 0, new EcoDepositAuth(this.this$0, this.component), 2, null);
        }
        // Unit is returned on both paths because Function1 must produce a value.
        return Unit.INSTANCE;
    }

    public ConfirmResultCallback(EcoDepositFragment ecoDepositFragment, TxComponentTransferL1 component) {
        super(1);
        this.this$0 = ecoDepositFragment;
        this.component = component;
    }
}
