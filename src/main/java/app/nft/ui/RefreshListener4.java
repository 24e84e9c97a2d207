/*
 * Load-more listener for the gallery market list. On each load-more gesture, it takes the
 * fragment's NFTGalleryMarketViewModel and passes a new BaseNFTListLoadMore for that model to u1,
 * along with a value taken from the model.
 */
package app.nft.ui;

import org.meltanor.walletv3.pages.nft.NFTGalleryMarketViewModel;

public final class RefreshListener4 implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final /* synthetic */ NFTGalleryMarketFragment fragment;

    public /* synthetic */ RefreshListener4(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        NFTGalleryMarketViewModel model = this.fragment.getViewModel();
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), null, 0, new BaseNFTListLoadMore(model), 3, null);
    }
}
