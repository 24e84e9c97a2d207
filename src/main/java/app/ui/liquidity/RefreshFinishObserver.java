package app.ui.liquidity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshFinishObserver implements q.s.g0 {
    public final AddLiquidityFragment fragment;

    public RefreshFinishObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void a(Object obj) {
        Boolean loading = (Boolean) obj;
        // Stop the refresh animation once loading is over
        if (!loading) {
            SmartRefreshLayout layout = this.fragment.refreshLayout;
            if (layout == null) {
                d.b0.c.l.l("refreshLayout");
                throw null;
            }
            layout.q();
        }
    }
}
