/*
 * Shows the LP balance text in the remove-liquidity fragment's tvLpBalance.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.TextView;


public final class LpBalanceObserver implements Observer {
    public final RemoveLiquidityFragment fragment;

    public LpBalanceObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RemoveLiquidityFragment removeLiquidityFragment = this.fragment;
        String text = (String) obj;
        TextView lpBalanceView = removeLiquidityFragment.tvLpBalance;
        // The text is set on every change with no focus check, unlike the amount input observers.
        lpBalanceView.setText(text);
    }
}
