/*
 * Feeds the profile pager three pages that already live on the NftProfileFragment: collected,
 * created and favorited, in that order.
 */
package app.nft.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class CollectionPagerAdapter extends FragmentStateAdapter {
    public final NftProfileFragment fragment;

    public CollectionPagerAdapter(NftProfileFragment nftProfileFragment) {
        super(nftProfileFragment);
        this.fragment = nftProfileFragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment createFragment(int i) {
        // Position 1 gives created, 2 gives favorited, and 0 or any other value gives collected;
        // each page is the fragment's existing instance, not a new one.
        if (i == 0) {
            return this.fragment.collectedFragment;
        } else if (i != 1) {
            return i != 2 ? this.fragment.collectedFragment : this.fragment.favoritedFragment;
        } else {
            return this.fragment.createdFragment;
        }
    }
}
