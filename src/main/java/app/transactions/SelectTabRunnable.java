/*
 * Restores the selected tab of TransContainerFragment. The tab and viewPager item at
 * currentPosition are selected, or position 1 when currentPosition is -1, and initialized is then
 * set to true.
 */
package app.transactions;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class SelectTabRunnable implements Runnable {

    public final TransContainerFragment fragment;

    @Override
    public final void run() {
        TransContainerFragment fragment = this.fragment;

        int DEFAULT_TAB = TransContainerFragment.DEFAULT_TAB;
        d.b0.c.l.e(fragment, "this$0");
        // -1 marks that no position was saved, so the default is position 1, the tab
        // TabConfigurator labels swap.
        if (fragment.currentPosition == -1) {
            TabLayout tlAssetTx = fragment.tabLayout;
            if (tlAssetTx == null) {
                d.b0.c.l.l("tabLayout");
                throw null;
            }
            TabLayout.Tab tab = tlAssetTx.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
            ViewPager2 vpList = fragment.viewPager;
            if (vpList == null) {
                d.b0.c.l.l("viewPager");
                throw null;
            }
            vpList.setCurrentItem(1);
        } else {
            TabLayout tlAssetTx = fragment.tabLayout;
            if (tlAssetTx == null) {
                d.b0.c.l.l("tabLayout");
                throw null;
            }
            TabLayout.Tab tab = tlAssetTx.getTabAt(fragment.currentPosition);
            if (tab != null) {
                tab.select();
            }
            ViewPager2 vpList = fragment.viewPager;
            if (vpList == null) {
                d.b0.c.l.l("viewPager");
                throw null;
            }
            vpList.setCurrentItem(fragment.currentPosition);
        }
        // Reached only after both the tab and the pager are updated, which also requires tabLayout
        // and viewPager to be non-null.
        fragment.initialized = true;
    }

    public SelectTabRunnable(TransContainerFragment fragment) {

        this.fragment = fragment;
    }
}
