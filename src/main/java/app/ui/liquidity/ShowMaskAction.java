/*
 * A zero-argument Kotlin function that sets the vMask view of RemoveLiquidityFragment to GONE and
 * returns Unit.
 */
package app.ui.liquidity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowMaskAction extends Lambda implements Function0 {
    public final RemoveLiquidityFragment fragment;

    public ShowMaskAction(RemoveLiquidityFragment removeLiquidityFragment) {
        super(0);
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public Object invoke() {
        View view = this.fragment.vMask;
        if (view != null) {
            // 8 is View.GONE, so the mask also gives up its layout space, unlike the INVISIBLE
            // used by HideMaskAction2. A null vMask makes Intrinsics throw.
            view.setVisibility(8);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
