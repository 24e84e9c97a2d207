/*
 * Opens the liquidity record history by starting FragmentContainerActivity through its Companion
 * launcher, with the LiquidityRecordFragment class and no arguments bundle.
 */
package app.ui.liquidity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.transaction.detail.LiquidityRecordFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.meltanor.walletv3.activity.FragmentContainerActivity;

public final class OpenHistoryClickListener implements View.OnClickListener {
    public final LiquidityFragment arg$0;

    public OpenHistoryClickListener(LiquidityFragment liquidityListFragment) {
        this.arg$0 = liquidityListFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.arg$0;
        int i = LiquidityFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        // requireActivity throws IllegalStateException when the fragment is not attached. The
        // click must therefore come while LiquidityFragment is in an activity.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        launcher.start(requireActivity, Reflection.getOrCreateKotlinClass(LiquidityRecordFragment.class), null);
    }
}
