/*
 * Pull-to-refresh callback for the collect list screen. When the refresh layout fires, it asks the
 * fragment's view model to reload, passing true.
 */
package app.nft.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel;

public final class CollectListRefreshListener implements OnRefreshListener {
    public final NftCollectListFragment fragment;

    public CollectListRefreshListener(NftCollectListFragment nftCollectListFragment) {
        this.fragment = nftCollectListFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        NftCollectListFragment nftCollectListFragment = this.fragment;
        // Both checks throw if the fragment or the layout reference is null, and they run before
        // any reload starts.
        Intrinsics.checkNotNullParameter(nftCollectListFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        nftCollectListFragment.getViewModel().reload(true);
    }
}
