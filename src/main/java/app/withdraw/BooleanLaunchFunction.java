package app.withdraw;

import app.transaction.component.TxComponentWithdrawNft;
import d.Unit;
import d.b0.b.Function1;
import d.b0.c.Lambda;
import app.livedata.LifecycleOwner;
import app.livedata.LifecycleOwnerKt;

/**
 * Called with a Boolean flag; only a true value starts the NFT withdrawal.
 */
public final class BooleanLaunchFunction extends Lambda implements Function1 {
    public final NftWithdrawFragment fragment;
    public final TxComponentWithdrawNft info;

    @Override
    public Object invoke(Object o) {
        if ((Boolean) o) {
            // Using the view lifecycle owner ties the launched work to the fragment's view, not to
            // the fragment itself.
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            // launches the withdrawal in the view's lifecycle scope
            d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new RunWithdrawBlock(fragment, info, null), 3, null);
        }
        // The Kotlin Unit is returned because the Function1 contract requires an object result.
        return Unit.INSTANCE;
    }

    public BooleanLaunchFunction(NftWithdrawFragment fragment, TxComponentWithdrawNft info) {
        super(1);
        this.fragment = fragment;
        this.info = info;
    }
}
