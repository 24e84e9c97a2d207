/*
 * Handles the confirm click on RemoveLiquidityFragment. It checks that validated input exists,
 * then shows a dialog and hands a RemoveLiquidityConfirmContinuation, built from the fragment and
 * that input, to u1 under the fragment's view lifecycle scope.
 */
package app.ui.liquidity;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.loadlist.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.R;

public final class ConfirmAddClickListener implements View.OnClickListener {
    public final RemoveLiquidityFragment arg$0;

    public ConfirmAddClickListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.arg$0 = removeLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveLiquidityFragment removeLiquidityFragment = this.arg$0;
        RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
        Intrinsics.checkNotNullParameter(removeLiquidityFragment, "this$0");
        RemoveLiquidityConfirmData removeLiquidityConfirmData = removeLiquidityFragment.inputWatcher;
        // LiquidityStateObserver2 fills inputWatcher on a Success result. Until a non-null value
        // is present, the click only shows a toast and returns.
        if (removeLiquidityConfirmData == null) {
            removeLiquidityFragment.showToast(R.string.please_fill_in_correct_data, 0);
            return;
        }
        removeLiquidityFragment.showDialog(false, null);
        // getViewLifecycleOwner throws if the fragment has no view, so this click must happen
        // while the view exists.
        LifecycleOwner viewLifecycleOwner = removeLiquidityFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, (scope, cont) -> new RemoveLiquidityConfirmContinuation(removeLiquidityFragment, removeLiquidityConfirmData).invoke(scope, cont), 3, null);
    }
}
