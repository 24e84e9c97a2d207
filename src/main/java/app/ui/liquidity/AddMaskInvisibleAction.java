/*
 * Hides the add-liquidity fragment's mask view when called as a no-argument Kotlin function, and
 * returns Unit.
 */
package app.ui.liquidity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddMaskInvisibleAction extends Lambda implements Function0 {
    public final AddLiquidityFragment fragment;

    public AddMaskInvisibleAction(AddLiquidityFragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Object invoke() {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        View view = addLiquidityFragment.vMask;
        if (view != null) {
            // 4 is View.INVISIBLE: the mask stops drawing but still takes up its layout space.
            view.setVisibility(4);
            return Unit.INSTANCE;
        }
        // Thrown while vMask is still unassigned; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
