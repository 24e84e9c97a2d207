/*
 * Click handler for a single NFT entry. It keeps the item given at construction and, on click,
 * opens NftRecordsFragment for that item's L2 global id from the fragment's activity.
 */
package app.asset.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.nft.ui.NftRecordsFragment;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class NftDetailClickListener implements View.OnClickListener {
    public final AssetL2NFTFragment fragment;

    public final L2NFTMarketWrapperWithAccount item;

    public NftDetailClickListener(AssetL2NFTFragment fragment, L2NFTMarketWrapperWithAccount item) {
        super();
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NftRecordsFragment.Companion companion = NftRecordsFragment.Companion;
        // Throws IllegalStateException if the fragment has been detached when the click arrives.
        FragmentActivity activity = fragment.requireActivity();
        companion.start(activity, item.getL2Info().getGlobalId());
    }
}
