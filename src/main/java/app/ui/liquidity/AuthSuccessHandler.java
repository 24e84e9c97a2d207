/*
 * Runs with the authentication result flag. On true it starts the add-liquidity continuation for
 * the stored fragment and TxComponentAddLiquidity; on false it does nothing.
 */
package app.ui.liquidity;

import app.transaction.component.TxComponentAddLiquidity;
import d.a.a.a.w0.m.n1.c;

public final class AuthSuccessHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final AddLiquidityFragment fragment;
    public final TxComponentAddLiquidity token;

    public AuthSuccessHandler(AddLiquidityFragment addLiquidityFragment, TxComponentAddLiquidity liquidityToken) {
        super(1);
        this.fragment = addLiquidityFragment;
        this.token = liquidityToken;
    }

    @Override
    public kotlin.Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            AddLiquidityFragment addLiquidityFragment = this.fragment;
            // getViewLifecycleOwner throws if the fragment has no view, so this must run while the
            // view exists. The scope handed to c.u1 follows the view's lifecycle, not the
            // fragment's.
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner = addLiquidityFragment.getViewLifecycleOwner();
            c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, (scope, cont) -> new AddLiquidityPopupAuthContinuation(addLiquidityFragment, this.token).invoke(cont), 3, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
