package app.pages.records;

import app.wallet.v3.ui.records.TokenL2Fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Reacts only to a false value, then calls q() on refreshLayout; a true value does nothing.
 */
public final class RefreshObserver implements androidx.lifecycle.Observer {
    public final TokenL2Fragment fragment;

    public RefreshObserver(TokenL2Fragment fragment0) {
        this.fragment = fragment0;
    }

    @Override
    public final void onChanged(Object obj) {
        TokenL2Fragment fragment0 = this.fragment;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        d.b0.c.l.e(fragment0, "this$0");
        if (!booleanValue) {
            SmartRefreshLayout smartRefreshLayout = fragment0.refreshLayout;
            // A refreshLayout never assigned ends in an exception.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            } else {
                d.b0.c.l.l("refreshLayout");
                throw null;
            }
        }
    }
}
