/*
 * Click handler that asks the gallery fragment's TabSelector to switch to the HomeTab.COLLECTIONS
 * tab.
 */
package app.nft.ui;

import android.view.View;

import app.tabs.HomeTab;
import app.tabs.TabSelector;

public final class CollectionsTabClickListener implements View.OnClickListener {
    public final NFTGalleryMarketFragment fragment;

    @Override
    public final void onClick(View view) {
        TabSelector uiEmitter = this.fragment.tabSelector;
        uiEmitter.selectTab(HomeTab.COLLECTIONS);
    }

    public CollectionsTabClickListener(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }
}
