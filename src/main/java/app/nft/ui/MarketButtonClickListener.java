/*
 * Click handler in AllCollectionsFragment that moves the home tabs to HomeTab.MARKET through the
 * fragment's tabSelector.
 */
package app.nft.ui;

import android.view.View;

import app.tabs.HomeTab;
import app.tabs.TabSelector;

import kotlin.jvm.internal.Intrinsics;

public final class MarketButtonClickListener implements View.OnClickListener {
    public final AllCollectionsFragment host;

    public MarketButtonClickListener(AllCollectionsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        AllCollectionsFragment host = this.host;
        int defaultValue = AllCollectionsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        TabSelector uiEmitter = host.tabSelector;
        // An unassigned tabSelector makes the click throw UninitializedPropertyAccessException
        // labelled "uiEmitter", and no tab is selected.
        if (uiEmitter != null) {
            uiEmitter.selectTab(HomeTab.MARKET);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("uiEmitter");
            throw null;
        }
    }
}
