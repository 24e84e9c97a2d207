/*
 * Runnable that resizes NftDetailFragment's viewPager to the height one page needs at its current
 * width. It measures the page, copies the measured height into the pager's layout params and
 * reapplies them, then invalidates the pager.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;

import d.b0.c.l;

public final class ViewPagerHeightRunnable implements Runnable {
    public final NftDetailFragment owner;

    public final View page;

    public ViewPagerHeightRunnable(View view, NftDetailFragment nftViewFragment) {
        this.page = view;
        this.owner = nftViewFragment;
    }

    public final void run() {
        View it = this.page;
        NftDetailFragment this$0 = this.owner;
        NftDetailFragment.Launcher launcher = NftDetailFragment.Companion;
        l.e(it, "$page");
        l.e(this$0, "this$0");
        // Measure the page at its width with an unbounded height and fit the pager to it.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(it.getWidth(), 1073741824);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        it.measure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup viewGroup = this$0.viewPager;
        if (viewGroup != null) {
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.height = it.getMeasuredHeight();
            // The new height takes effect only through setLayoutParams, which requests a layout;
            // changing the params object alone does not.
            viewGroup.setLayoutParams(layoutParams);
            ViewGroup viewGroup2 = this$0.viewPager;
            if (viewGroup2 != null) {
                viewGroup2.invalidate();
            } else {
                l.l("viewPager");
                throw null;
            }
        } else {
            l.l("viewPager");
            throw null;
        }
    }
}
