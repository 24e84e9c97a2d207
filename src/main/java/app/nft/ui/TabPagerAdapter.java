/*
 * ViewPager2 adapter for the tabs of NftRecordsFragment. It reports two pages, or three when
 * hasExtraTab is set, and returns fragments held by the host's lazy fields instead of building new
 * ones.
 */
package app.nft.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    @Override
    public int getItemCount() {
        return this.hasExtraTab ? 3 : 2;
    }

    public final boolean hasExtraTab;
    public final NftRecordsFragment host;

    public TabPagerAdapter(boolean hasExtraTab, NftRecordsFragment host) {
        super(host);
        this.hasExtraTab = hasExtraTab;
        this.host = host;
    }

    @Override
    public Fragment createFragment(int pos) {
        // Position 1 gives the NFTTabRecordsFragment and 2 gives the NftCollectionFragment.
        // Position 0, or any other value, gives the NftBaseInfoFragment, so with two pages only
        // positions 0 and 1 are requested.
        if (pos == 0 || pos != 1) {
            if (pos != 2) {
                NftBaseInfoFragment dialog = (NftBaseInfoFragment) this.host.baseInfoLazy.getValue();
                return dialog;
            }
            NftCollectionFragment dialog = (NftCollectionFragment) this.host.collectionLazy.getValue();
            return dialog;
        }
        NFTTabRecordsFragment dialog = (NFTTabRecordsFragment) this.host.nftInfoLazy.getValue();
        return dialog;
    }
}
