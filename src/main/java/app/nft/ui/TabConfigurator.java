/*
 * Labels each tab as TabLayoutMediator sets it up. Position 1 is mint, 2 is my, and 0 or any other
 * position is nft.
 */
package app.nft.ui;

import com.google.android.material.tabs.TabLayout;

import org.meltanor.walletv3.R;

public final class TabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
{

    public final NftContainerFragment host;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i)
    {
        NftContainerFragment fragment = host;
        int defaultIndex = NftContainerFragment.DEFAULT_INDEX;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(tab, "tab");
        int j;
        if(i != 0) {
            if(i == 1) {
                j = R.string.mint;
            } else if(i == 2) {
                j = R.string.my;
            } else {
                j = R.string.nft;
            }
        } else {
            j = R.string.nft;
        }
        // getString throws IllegalStateException if the fragment is not attached to a context.
        String s = fragment.getString(j);
        d.b0.c.l.d(s, "when (position) {\n      \u2026string.nft)\n            }");
        tab.setText(s);
        // Every tab view gets the same shared NoOpLongClickListener instance, replacing any
        // listener set before.
        tab.view.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
    }

    public TabConfigurator(NftContainerFragment nftcontainerfragment)
    {
        host = nftcontainerfragment;
    }
}
