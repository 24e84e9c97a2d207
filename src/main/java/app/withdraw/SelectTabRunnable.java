/*
 * Switches Erc20WithdrawFragment to its second tab by selecting tab 1 and moving its ViewPager2 to
 * page 1.
 */
package app.withdraw;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SelectTabRunnable implements Runnable {
    public final Erc20WithdrawFragment fragment;

    public SelectTabRunnable(Erc20WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Erc20WithdrawFragment fragment = this.fragment;
        TabLayout tabLayout = fragment.getTabLayout();
        if (tabLayout != null) {
            // getTabAt returns null when there are fewer than two tabs; in that case only the
            // pager is moved.
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
            ViewPager2 viewPager2 = fragment.getViewPager();
            if (viewPager2 != null) {
                // Setting the pager as well means the visible page matches the selected tab.
                viewPager2.setCurrentItem(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
        } else {
            // tabLayout is checked before viewPager, so a missing tab layout throws before the
            // pager is touched.
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
            throw null;
        }
    }
}
