/*
 * Switches the gallery to the recommend tab on click by asking the fragment's TabSelector to
 * select HomeTab.RECOMMEND. What is shown for that tab is left to whatever reacts to the
 * selection.
 */
package app.nft.ui;

import android.view.View;

import app.tabs.HomeTab;
import app.tabs.TabSelector;

public final class RecommendClickListener implements View.OnClickListener {
    public final NFTGalleryMarketFragment fragment;

    public RecommendClickListener(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }

    @Override
    public final void onClick(View view) {
        NFTGalleryMarketFragment fragment = this.fragment;
        TabSelector uiEmitter = fragment.tabSelector;
        uiEmitter.selectTab(HomeTab.RECOMMEND);
    }
}
