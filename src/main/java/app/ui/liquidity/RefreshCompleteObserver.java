/*
 * Calls q on the fragment's vRefresh view each time the observed value changes, ignoring the value
 * itself.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

public final class RefreshCompleteObserver implements Observer {

    public final LiquidityListFragment fragment;

    public RefreshCompleteObserver(LiquidityListFragment liquidityListFragment) {
        this.fragment = liquidityListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.vRefresh.q();
    }
}
