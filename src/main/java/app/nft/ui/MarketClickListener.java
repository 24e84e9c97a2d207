/*
 * Click handler in NftRecommendFragment that selects HomeTab.MARKET through the fragment's
 * tabSelector.
 */
package app.nft.ui;

import android.view.View;

import app.tabs.HomeTab;
import app.tabs.TabSelector;

import kotlin.jvm.internal.Intrinsics;

public final class MarketClickListener implements View.OnClickListener {
    public final NftRecommendFragment host;

    public MarketClickListener(NftRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        NftRecommendFragment host = this.host;
        int defaultTab = NftRecommendFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(host, "this$0");
        TabSelector tabSelector = host.tabSelector;
        // If tabSelector is still unset, the click throws UninitializedPropertyAccessException
        // labelled "uiEmitter" instead of switching tabs.
        if (tabSelector != null) {
            tabSelector.selectTab(HomeTab.MARKET);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("uiEmitter");
            throw null;
        }
    }
}
