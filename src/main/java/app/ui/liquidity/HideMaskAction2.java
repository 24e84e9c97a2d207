/*
 * A zero-argument Kotlin function that makes the vMask view of RemoveLiquidityFragment invisible
 * and returns Unit.
 */
package app.ui.liquidity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideMaskAction2 extends Lambda implements Function0 {
    public final RemoveLiquidityFragment fragment;

    public HideMaskAction2(RemoveLiquidityFragment removeLiquidityFragment) {
        super(0);
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public Object invoke() {
        View view = this.fragment.vMask;
        if (view != null) {
            // 4 is View.INVISIBLE, so the mask keeps its layout space. If vMask is still null,
            // Intrinsics throws instead.
            view.setVisibility(4);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
