/*
 * Page-change callback for a ViewPager2 that drives a BannerView. It sets the banner's
 * autoScrollEnabled flag from the pager's scroll state and enables only the dot that matches the
 * selected page. Page positions can exceed the number of dots, so they are wrapped with a modulo.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Iterator;

import org.meltanor.walletv3.views.BannerView;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BannerView banner;

    public BannerPageChangeListener(final BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrollStateChanged(final int n) {
        // State 0 (idle) clears autoScrollEnabled and state 1 (dragging) sets it; state 2
        // (settling) leaves the flag unchanged.
        switch (n) {
            case 0: {
                this.banner.autoScrollEnabled = false;
                break;
            }
            case 1: {
                this.banner.autoScrollEnabled = true;
            }
        }
    }

    @Override
    public void onPageSelected(final int i) {
        // With no dots, the modulo below would divide by zero, so return first.
        if (this.banner.dotContainer.getChildCount() == 0) {
            return;
        }
        // With 3 dots and page 7, 7 % 3 = 1, so the second dot is enabled and the other two are
        // disabled.
        final int selected = i % this.banner.dotContainer.getChildCount();
        final BannerView bannerView = this.banner;
        for (int index = 0; index < bannerView.dotContainer.getChildCount(); index++) {
            final View childAt = bannerView.dotContainer.getChildAt(index);
            if (childAt == null) {
                continue;
            }
            childAt.setEnabled(index == selected);
        }
    }
}
