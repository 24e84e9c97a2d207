/*
 * Receives a Boolean authentication result for DepositFragment. On true it shows the fragment's
 * dialog and passes the view lifecycle scope, the IO dispatcher and a CustomDepositPopupAuth built
 * from the fragment and request to u1; on false it does nothing but return Unit.
 */
package app.deposit.flow;

import app.transaction.component.AuthRequest;

import app.ui.loadlist.BaseFragment;

public final class AuthResultHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {

    public final DepositFragment fragment;
    public final AuthRequest request;

    @Override
    public kotlin.Unit invoke(Boolean value) {
        // Unboxing means a null argument throws a NullPointerException here.
        boolean isAuthed = (Boolean) value;
        if (isAuthed) {
            fragment.showDialog(true, null);
            androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
            d.b0.c.l.d(owner, "viewLifecycleOwner");
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlinx.coroutines.Dispatchers.getIO(), 0, new CustomDepositPopupAuth(fragment, request), 2, null);
        }
        return kotlin.Unit.INSTANCE;
    }

    public AuthResultHandler(DepositFragment fragment, AuthRequest request) {
        super(1);
        this.fragment = fragment;
        this.request = request;
    }
}
