/*
 * Observer that mirrors a Boolean flag into the gallery's SmartRefreshLayout no-more-data state.
 */
package app.nft.ui;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshStateObserver2 implements androidx.lifecycle.Observer<Boolean> {
    public final NFTGalleryMarketFragment fragment;

    @Override
    public final void onChanged(Boolean loading) {
        SmartRefreshLayout vRefresh = this.fragment.vRefresh;
        // The flag is inverted: true clears no-more-data so more can load, and false marks the
        // list as fully loaded.
        vRefresh.setNoMoreData(!loading);
    }

    public RefreshStateObserver2(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }
}
