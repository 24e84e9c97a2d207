package app.nft.ui;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds its NftDetailFragment owner but overrides no page callbacks in this class.
 */
public final class PageChangeCallback implements ViewPager2.g {
        public final /* synthetic */ NftDetailFragment owner;

        public PageChangeCallback(NftDetailFragment NftDetailFragment) {
            this.owner = NftDetailFragment;
        }
    }
