package app.nft.ui;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The detail pager's page transformer: each page fits the pager's height to itself.
 */
public final class PageChangeCallback implements ViewPager2.PageTransformer {
        public final /* synthetic */ NftDetailFragment owner;

        public PageChangeCallback(NftDetailFragment NftDetailFragment) {
            this.owner = NftDetailFragment;
        }
    
        // each page, once laid out, sets the pager's height to its own (ViewPagerHeightRunnable)
        @Override
        public void transformPage(android.view.View page, float position) {
            page.post(new ViewPagerHeightRunnable(page, owner));
        }
    }
