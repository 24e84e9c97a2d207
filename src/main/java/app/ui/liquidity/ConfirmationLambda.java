/*
 * Handles the answer to a confirmation on the remove-liquidity fragment. A true answer shows
 * loading and launches popupAuth with the fragment and the stored $helper; false does nothing.
 * invoke returns Unit.INSTANCE either way.
 */
package app.ui.liquidity;

import app.transaction.component.TxComponentRemoveLiquidity;
import app.ui.loadlist.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmationLambda extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TxComponentRemoveLiquidity $helper;
    public final RemoveLiquidityFragment this$0;

    public ConfirmationLambda(RemoveLiquidityFragment removeLiquidityFragment, TxComponentRemoveLiquidity txComponentRemoveLiquidity) {
        super(1);
        this.this$0 = removeLiquidityFragment;
        this.$helper = txComponentRemoveLiquidity;
    }

    @Override // d.b0.b.l
    public Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            this.this$0.showLoading();
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner = this.this$0.getViewLifecycleOwner();
            RemoveLiquidityFragment removeLiquidityFragment = this.this$0;
            // The work runs on Dispatchers.IO inside the view lifecycle's coroutine scope, and
            // popupAuth receives the scope, the fragment, $helper and the continuation.
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlinx.coroutines.Dispatchers.getIO(), 0, (scope, cont) -> PopupAuthCoroutineKt.popupAuth(scope, removeLiquidityFragment, this.$helper, cont), 2, null);
        }
        return Unit.INSTANCE;
    }
}
