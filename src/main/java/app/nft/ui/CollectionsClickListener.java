/*
 * Click handler in NftRecommendFragment that switches the home tabs to HomeTab.COLLECTIONS through
 * the fragment's tabSelector.
 */
package app.nft.ui;

import android.view.View;

import app.tabs.HomeTab;
import app.tabs.TabSelector;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionsClickListener implements View.OnClickListener {
    public final NftRecommendFragment host;

    public CollectionsClickListener(NftRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        NftRecommendFragment host = this.host;
        int defaultTab = NftRecommendFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(host, "this$0");
        TabSelector tabSelector = host.tabSelector;
        // If tabSelector was never assigned, the click throws UninitializedPropertyAccessException
        // labelled "uiEmitter" instead of selecting a tab.
        if (tabSelector != null) {
            tabSelector.selectTab(HomeTab.COLLECTIONS);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("uiEmitter");
            throw null;
        }
    }
}
