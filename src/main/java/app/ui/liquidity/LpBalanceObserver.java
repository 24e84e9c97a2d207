package app.ui.liquidity;

import android.widget.TextView;

import app.livedata.g0;

/**
 * Copies each emitted LP balance string into the remove screen's TextView.
 */
public final class LpBalanceObserver implements g0 {
    public final RemoveLiquidityFragment fragment;

    public LpBalanceObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void a(Object obj) {
        RemoveLiquidityFragment removeLiquidityFragment = this.fragment;
        String text = (String) obj;
        TextView lpBalanceView = removeLiquidityFragment.tvLpBalance;
        lpBalanceView.setText(text);
    }
}
