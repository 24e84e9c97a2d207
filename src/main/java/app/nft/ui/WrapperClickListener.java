/*
 * Click handler on the NFT detail page. It shows the SwapFeeFragment for the wrapper it was built
 * with, through the detail fragment's child FragmentManager.
 */
package app.nft.ui;

import android.view.View;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

import app.nft.attribute.SwapFeeFragment;

public final class WrapperClickListener implements View.OnClickListener
{

    public final NftDetailFragment owner;
    /**
     * Captured at construction, so a click always acts on this wrapper.
     */
    public final L2NFTMarketWrapperWithAccount wrapper;

    @Override
    public final void onClick(View view)
    {
        NftDetailFragment fragment = owner;
        L2NFTMarketWrapperWithAccount l2nftmarketwrapperwithaccount = wrapper;
        NftDetailFragment.Companion companion = NftDetailFragment.Companion;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(l2nftmarketwrapperwithaccount, "$wrapper");
        // The first click builds the SwapFeeFragment through transferHelperLazy, and later clicks
        // reuse it.
        SwapFeeFragment swapFee = (SwapFeeFragment)fragment.transferHelperLazy.getValue();
        // The child FragmentManager ties the shown fragment to NftDetailFragment, so it goes away
        // with that fragment.
        androidx.fragment.app.FragmentManager manager = fragment.getChildFragmentManager();
        d.b0.c.l.d(manager, "childFragmentManager");
        swapFee.show3(manager, l2nftmarketwrapperwithaccount);
    }

    public WrapperClickListener(NftDetailFragment nftdetailfragment, L2NFTMarketWrapperWithAccount l2nftmarketwrapperwithaccount)
    {
        owner = nftdetailfragment;
        wrapper = l2nftmarketwrapperwithaccount;
    }
}
