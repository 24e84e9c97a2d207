/*
 * Click listener that opens NftDetailFragment for one market item, passing the fragment's activity
 * and the item's L2 global id to the companion's launch.
 */
package app.nft.ui;

import android.view.View;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class OpenItemOnClickListener implements View.OnClickListener {
    public final NftMarketItemsFragment fragment;

    public final L2NFTMarketWrapperWithAccount item;

    public OpenItemOnClickListener(NftMarketItemsFragment fragment, L2NFTMarketWrapperWithAccount item) {
        this.fragment = fragment;
        this.item = item;
    }

    public final void onClick(View view) {
        NftDetailFragment.Companion.launch(fragment.requireActivity(), item.getL2Info().getGlobalId());
    }
}
