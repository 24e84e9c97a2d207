/*
 * Function1 callback for the NFT deposit's authentication result: on true it shows the fragment's
 * loading dialog and starts DepositNftPopupAuthJob with the request on the IO dispatcher; on false
 * it does nothing.
 */
package app.deposit.flow;

import app.ui.loadlist.BaseFragment;

public final class NftLoadingObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final DepositNftFragment fragment;
    public final DepositNftConfirmData request;

    @Override
    public kotlin.Unit invoke(Boolean o) {
        // A null Boolean throws NullPointerException when unboxed here.
        if ((Boolean) o) {
            fragment.showDialog(true, null);
            // getViewLifecycleOwner throws IllegalStateException when the fragment's view does not
            // exist, so this must run while the view is alive.
            androidx.lifecycle.LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
            // runs the NFT deposit work in the view lifecycle scope
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlinx.coroutines.Dispatchers.getIO(), 0,
                    new DepositNftPopupAuthJob(fragment, request), 2, null);
        }
        return kotlin.Unit.INSTANCE;
    }

    public NftLoadingObserver(DepositNftFragment fragment, DepositNftConfirmData request) {
        super(1);
        this.fragment = fragment;
        this.request = request;
    }
}
