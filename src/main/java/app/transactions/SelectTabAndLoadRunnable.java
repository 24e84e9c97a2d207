/*
 * Switches TransContainerFragment to position 1 and then starts loading for a time range. It calls
 * g(1) on tabLayout and a on the result when there is one, moves viewPager to item 1, and finally
 * passes a TokenUpdateTask for startTime and endTime, with the fragment, to u1.
 */
package app.transactions;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class SelectTabAndLoadRunnable implements Runnable {

    public final TransContainerFragment fragment;
    public final long startTime;
    public final long endTime;

    @Override
    public final void run() {
        TransContainerFragment fragment = this.fragment;
        long startTime = this.startTime;
        long endTime = this.endTime;
        int DEFAULT_TAB = TransContainerFragment.DEFAULT_TAB;

        d.b0.c.l.e(fragment, "this$0");
        // tabLayout and viewPager must be set before this runs, or it throws before the
        // TokenUpdateTask is created.
        TabLayout tlAssetTx = fragment.tabLayout;
        if (tlAssetTx == null) {
            d.b0.c.l.l("tabLayout");
            throw null;
        }
        TabLayout.g tab = tlAssetTx.g(1);
        if (tab != null) {
            tab.a();
        }
        ViewPager2 vpList = fragment.viewPager;
        if (vpList == null) {
            d.b0.c.l.l("viewPager");
            throw null;
        }
        vpList.setCurrentItem(1);
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(fragment), null, 0, new TokenUpdateTask(fragment, startTime, endTime, null), 3, null);
    }

    public SelectTabAndLoadRunnable(TransContainerFragment fragment, long startTime, long endTime) {

        this.fragment = fragment;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
