/*
 * On click, starts FragmentContainerActivity from the fragment's D0() activity, passing a value
 * built from AddLiquidityFragment.class. The null and 4 go to Companion.start as they stand.
 */
package app.ui.liquidity;

import android.view.View;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

public final class OpenFragmentOnClickListener implements View.OnClickListener {
    public final LiquidityFragment $this_apply;

    public OpenFragmentOnClickListener(LiquidityFragment liquidityFragment) {
        this.$this_apply = liquidityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        q.p.b.r_2 activity = this.$this_apply.D0();
        FragmentContainerActivity.Companion.start(FragmentContainerActivity.Companion, activity,
                d.b0.c.z_2.a(AddLiquidityFragment.class), null, 4);
    }
}
