/*
 * Sets the title of each tab on the records screen from its position and gives every tab view the
 * same long-click listener.
 */
package app.nft.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.meltanor.walletv3.R;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final NftRecordsFragment fragment;

    public TabTitleConfigurator(NftRecordsFragment nftRecordsFragment) {
        this.fragment = nftRecordsFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        NftRecordsFragment fragment = this.fragment;
        NftRecordsFragment.Companion companion = NftRecordsFragment.Companion;
        int titleRes;
        // Position 0 shows basic_info, 1 shows transaction_detail, 2 shows collections, and any
        // other position falls back to basic_info.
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
        // Titles are read through the fragment, and Fragment.getString throws when it is not
        // attached to a context.
        String title = fragment.getString(titleRes);
        tab.setText(title);
        // Every configured tab gets the same shared NoOpLongClickListener instance.
        tab.view.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
    }
}
