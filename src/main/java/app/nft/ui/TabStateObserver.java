/*
 * Reacts to the selected home tab. For the market and collections tabs it logs a page_visible
 * event and shows the matching child fragment. Any other tab, including a null one, goes to
 * showRecommendPage without logging an event here.
 */
package app.nft.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.tabs.HomeTab;

public final class TabStateObserver implements Observer<HomeTab> {
    public final NFTGalleryHomeFragment fragment;

    public TabStateObserver(NFTGalleryHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(HomeTab obj) {
        NFTGalleryHomeFragment fragment = this.fragment;
        HomeTab tab = (HomeTab) obj;
        int marker = NFTGalleryHomeFragment.INIT_MARKER;
        // Branch index from the compiled "when" mapping of the tab enum; -1 for no tab
        int index;
        if (tab == null) {
            index = -1;
        } else {
            // RECOMMEND, MARKET and COLLECTIONS are branches 1, 2 and 3
            index = tab.ordinal() + 1;
        }
        // Example: MARKET has ordinal 1, so index is 2 and the market branch runs; RECOMMEND gives
        // 1 and falls through to the last line.
        if (index != 1) {
            if (index == 2) {
                FirebaseAnalytics analytics = fragment.getAnalytics();
                Bundle bundle = new Bundle();
                bundle.putString("page", "nft_market");
                analytics.logEvent("page_visible", bundle);
                // The fragment to show is passed first, followed by the other two.
                fragment.showFragment(fragment.getMarketFragment(), fragment.getRecommendFragment(), fragment.getCollectionsFragment());
                return;
            }
            if (index == 3) {
                FirebaseAnalytics analytics = fragment.getAnalytics();
                Bundle bundle = new Bundle();
                bundle.putString("page", "nft_all_collections");
                analytics.logEvent("page_visible", bundle);
                fragment.showFragment(fragment.getCollectionsFragment(), fragment.getRecommendFragment(), fragment.getMarketFragment());
                return;
            }
        }
        // Reached for index -1, 1, or any value above 3.
        fragment.showRecommendPage();
    }
}
