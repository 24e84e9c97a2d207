/*
 * Pull-to-refresh listener for the gallery market screen: each refresh gesture asks the fragment's
 * view model to refresh.
 */
package app.nft.ui;

public final class RefreshListener3 implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final NFTGalleryMarketFragment fragment;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout fVar) {
        this.fragment.getViewModel().refresh();
    }

    public RefreshListener3(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }
}
