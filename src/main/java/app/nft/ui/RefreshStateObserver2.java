package app.nft.ui;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshStateObserver2 implements q.s.g0 {
    public final NFTGalleryMarketFragment fragment;

    @Override
    public final void a(Object obj) {
        Boolean loading = (Boolean) obj;
        SmartRefreshLayout vRefresh = this.fragment.vRefresh;
        // Passes the negation of loading; a null Boolean throws on unboxing.
        vRefresh.y(!loading);
    }

    public RefreshStateObserver2(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }
}
