package app.nft.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.meltanor.walletv3.R;

/**
 * Titles the records tabs: 0 is basic info, 1 transaction detail, 2 collections. Any other
 * position reuses basic info.
 */
public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final NftDetailFragment fragment;

    public TabTitleConfigurator(NftDetailFragment nftDetailFragment) {
        this.fragment = nftDetailFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        NftDetailFragment fragment = this.fragment;
        int titleRes;
        if (position != 0) {
            if (position == 1) {
                titleRes = R.string.transaction_detail;
            } else if (position == 2) {
                titleRes = R.string.collections;
            } else {
                titleRes = R.string.basic_info;
            }
        } else {
            titleRes = R.string.basic_info;
        }
        String title = fragment.getString(titleRes);
        tab.setText(title);
        // Every configured tab consumes its long click.
        tab.view.setOnLongClickListener(v -> true);
    }
}
