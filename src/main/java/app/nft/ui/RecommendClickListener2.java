/*
 * On click, switches the home tabs to the RECOMMEND tab through the fragment's TabSelector.
 */
package app.nft.ui;

import android.view.View;

import app.tabs.HomeTab;
import app.tabs.TabSelector;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendClickListener2 implements View.OnClickListener {
    public final /* synthetic */ AllCollectionsFragment fragment;

    public /* synthetic */ RecommendClickListener2(AllCollectionsFragment allCollectionsFragment) {
        this.fragment = allCollectionsFragment;
    }

    @Override
    public final void onClick(View view) {
        AllCollectionsFragment fragment = this.fragment;
        TabSelector uiEmitter = fragment.tabSelector;
        // tabSelector must be set before any click arrives; otherwise this throws the
        // uninitialized-property exception, which names it uiEmitter.
        if (uiEmitter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiEmitter");
            throw null;
        }
        uiEmitter.selectTab(HomeTab.RECOMMEND);
    }
}
