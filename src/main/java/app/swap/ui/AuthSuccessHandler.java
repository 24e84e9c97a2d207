/*
 * One-argument callback that receives the result of authentication. On true it passes the
 * fragment's view lifecycle scope and a new CommitResultPopup, built from the same fragment and
 * component, to u1. On false it does nothing, and in both cases it returns Unit.
 */
package app.swap.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.transaction.component.TxComponentSwap;

public final class AuthSuccessHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final SwapFragment fragment;
    public final TxComponentSwap component;

    public AuthSuccessHandler(SwapFragment swapFragment, TxComponentSwap component) {
        super(1);
        this.fragment = swapFragment;
        this.component = component;
    }

    @Override
    public Unit invoke(Boolean obj) {
        // The view lifecycle owner is read when the callback runs, so the result must arrive while
        // the fragment's view exists; getViewLifecycleOwner throws IllegalStateException
        // otherwise.
        if (obj.booleanValue()) {
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, new CommitResultPopup(this.fragment, this.component), 3, null);
        }
        return Unit.INSTANCE;
    }
}
