/*
 * One-argument function that gates the NFT withdrawal on a boolean. On true it starts
 * NftWithdrawAuthCoroutine with the captured fragment and withdraw info in the fragment view's
 * lifecycle scope. On false it does nothing.
 */
package app.withdraw;

import app.transaction.component.TxComponentWithdrawNft;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BooleanLaunchFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final NftWithdrawFragment fragment;
    public final TxComponentWithdrawNft info;

    @Override
    public Unit invoke(Boolean o) {
        // The Boolean is unboxed here, so the argument must not be null.
        if (o) {
            // Using the view lifecycle owner ties the coroutine to the fragment's view, so it is
            // cancelled when that view is destroyed.
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            // launches the withdrawal in the view's lifecycle scope
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> NftWithdrawAuthCoroutineKt.NftWithdrawAuthCoroutine(fragment, info, continuation));
        }
        return Unit.INSTANCE;
    }

    public BooleanLaunchFunction(NftWithdrawFragment fragment, TxComponentWithdrawNft info) {
        // The arity 1 matches Function1.
        super(1);
        this.fragment = fragment;
        this.info = info;
    }
}
