/*
 * Opens the remove-liquidity screen from a tap on a liquidity row. Each listener is built for one
 * row, keeping the fragment and the row item from construction, so a tap always opens the pair of
 * the row the listener was made for.
 */
package app.ui.liquidity;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Reflection;
import org.meltanor.walletv3.activity.FragmentContainerActivity;

/**
 * Opens the remove-liquidity screen for this row's pair (its LP token id under "pair_id", which
 * RemoveLiquidityFragment reads).
 */
public final class RemoveLpClickListener implements View.OnClickListener {
    public final LiquidityFragment fragment;
    public final LpOperationViewItem item;

    public RemoveLpClickListener(LiquidityFragment fragment, LpOperationViewItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("pair_id", this.item.itemId);
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity when the tap arrives.
        FragmentContainerActivity.Companion.start(this.fragment.requireActivity(),
                Reflection.getOrCreateKotlinClass(RemoveLiquidityFragment.class), bundle);
    }
}
