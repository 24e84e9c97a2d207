/*
 * Pull-to-refresh listener for NftWithdrawFragment that asks the fragment's view model to refresh.
 * The RefreshLayout argument is only null-checked, never used.
 */
package app.withdraw;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements OnRefreshListener {
    public final NftWithdrawFragment fragment;

    public RefreshListener(NftWithdrawFragment nftWithdrawFragment) {
        this.fragment = nftWithdrawFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        this.fragment.getViewModel().refresh();
    }
}
