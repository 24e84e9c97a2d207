/*
 * Function1 callback for the classic deposit's authentication result: on true it shows the
 * fragment's loading dialog and starts ApproveToDepositPopupAuth with the AuthRequest on the IO
 * dispatcher; false does nothing.
 */
package app.deposit.flow;

import app.transaction.component.AuthRequest;
import app.ui.loadlist.BaseFragment;

public final class ShowLoadingObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final ClassicDepositFragment fragment;
    public final AuthRequest args;

    @Override
    public kotlin.Unit invoke(Boolean o) {
        // A null Boolean throws NullPointerException when unboxed here.
        if ((Boolean) o) {
            fragment.showDialog(true, null);
            // getViewLifecycleOwner throws IllegalStateException when no fragment view exists.
            androidx.lifecycle.LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
            // runs the approve and deposit work in the view lifecycle scope
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlinx.coroutines.Dispatchers.getIO(), 0,
                    new ApproveToDepositPopupAuth(fragment, args), 2, null);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ShowLoadingObserver(ClassicDepositFragment fragment, AuthRequest args) {
        super(1);
        this.fragment = fragment;
        this.args = args;
    }
}
