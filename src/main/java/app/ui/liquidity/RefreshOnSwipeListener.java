/*
 * Handles a refresh callback on RemoveLiquidityFragment by passing a new
 * RemoveLiquiditySetupCoroutine for the fragment to u1 under the view lifecycle scope.
 */
package app.ui.liquidity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshOnSwipeListener implements r.h.a.b.c.e.f {
    public final RemoveLiquidityFragment arg$0;

    public RefreshOnSwipeListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.arg$0 = removeLiquidityFragment;
    }

    @Override
    public final void a(r.h.a.b.c.b.f refreshLayout) {
        RemoveLiquidityFragment removeLiquidityFragment = this.arg$0;
        RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
        Intrinsics.checkNotNullParameter(removeLiquidityFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so the
        // callback must only fire while the view exists. The refresh layout argument is used only
        // for the null check.
        LifecycleOwner viewLifecycleOwner = removeLiquidityFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, new RemoveLiquiditySetupCoroutine(removeLiquidityFragment, null), 3, null);
    }
}
