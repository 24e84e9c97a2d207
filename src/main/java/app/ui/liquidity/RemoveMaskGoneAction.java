/*
 * Removes the remove-liquidity fragment's mask view from the layout when called as a no-argument
 * Kotlin function.
 */
package app.ui.liquidity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveMaskGoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final RemoveLiquidityFragment fragment;

    public RemoveMaskGoneAction(RemoveLiquidityFragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Unit invoke() {
        RemoveLiquidityFragment removeLiquidityFragment = this.fragment;
        View view = removeLiquidityFragment.vMask;
        if (view != null) {
            // 8 is View.GONE, so unlike the add screen's INVISIBLE mask, this mask also gives up
            // its layout space.
            view.setVisibility(8);
            return Unit.INSTANCE;
        }
        // Thrown while vMask is still unassigned; the throw null after it is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
