/*
 * Pull-to-refresh listener that calls refresh(true) on the fragment's view model whenever the
 * layout reports a refresh. The RefreshLayout argument is only null-checked.
 */
package app.nft.ui;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel;

public final class RefreshListener6 implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final NftRecommendFragment fragment;

    public RefreshListener6(NftRecommendFragment nftRecommendFragment) {
        this.fragment = nftRecommendFragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        NftRecommendFragment nftRecommendFragment = this.fragment;
        int defaultTab = NftRecommendFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(nftRecommendFragment, "this$0");
        // A null refreshLayout throws before any refresh is requested.
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        nftRecommendFragment.getViewModel().refresh(true);
    }
}
