/*
 * Click listener that opens the NFT detail screen for one market item. On click it takes the
 * fragment's activity and the item's L2 global id as a string, and passes both to
 * NftDetailFragment's launcher.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import d.b0.c.l;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class ItemDetailClickListener2 implements View.OnClickListener {
    public final NftMarketItemsFragment fragment;

    public final L2NFTMarketWrapperWithAccount item;

    public ItemDetailClickListener2(NftMarketItemsFragment fragment, L2NFTMarketWrapperWithAccount item) {
        this.fragment = fragment;
        this.item = item;
    }

    public final void onClick(View view) {
        l.e(fragment, "this$0");
        l.e(item, "$item");
        NftDetailFragment.Launcher launcher = NftDetailFragment.Companion;
        // requireActivity fails when the fragment is not attached, so the click must arrive while
        // it is.
        FragmentActivity activity = fragment.requireActivity();
        l.d(activity, "requireActivity()");
        String globalId = item.getL2Info().getGlobalId().toString();
        launcher.launch(activity, globalId);
    }
}
