package app.nft.ui;

import android.view.View;

import app.tabs.HomeTab;
import app.tabs.TabSelector;

/**
 * A click selects HomeTab.RECOMMEND on the fragment's tab selector instead of switching pages
 * itself.
 */
public final class RecommendClickListener implements View.OnClickListener {
    public final NFTGalleryMarketFragment fragment;

    public RecommendClickListener(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }

    @Override
    public final void onClick(View view) {
        NFTGalleryMarketFragment fragment = this.fragment;
        int marker = NFTGalleryMarketFragment.INIT_MARKER;
        TabSelector uiEmitter = fragment.uiEmitter;
        uiEmitter.select(HomeTab.RECOMMEND);
    }
}
