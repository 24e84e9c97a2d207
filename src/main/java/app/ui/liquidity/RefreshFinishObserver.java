/*
 * Watches a Boolean flag from the add-liquidity screen and acts only on false values; true values
 * leave the SmartRefreshLayout as it is, and each repeated false value calls finishRefresh again.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshFinishObserver implements Observer {
    public final AddLiquidityFragment fragment;

    public RefreshFinishObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        // Stop the refresh animation once loading is over
        if (!loading) {
            SmartRefreshLayout layout = this.fragment.refreshLayout;
            if (layout == null) {
                d.b0.c.l.l("refreshLayout");
                throw null;
            }
            layout.finishRefresh();
        }
    }
}
