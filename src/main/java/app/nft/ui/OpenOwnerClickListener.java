/*
 * Click handler that opens a profile screen for the owner of the clicked market item. The owner
 * comes from the item's L2 info and is passed, with the hosting activity, to
 * NftProfileFragment.Companion.launch.
 */
package app.nft.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class OpenOwnerClickListener implements View.OnClickListener {
    public final NftRecommendFragment fragment;
    public final L2NFTMarketWrapperWithAccount item;

    public OpenOwnerClickListener(NftRecommendFragment nftRecommendFragment, L2NFTMarketWrapperWithAccount l2NFTMarketWrapperWithAccount) {
        this.fragment = nftRecommendFragment;
        this.item = l2NFTMarketWrapperWithAccount;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment nftRecommendFragment = this.fragment;
        L2NFTMarketWrapperWithAccount l2NFTMarketWrapperWithAccount = this.item;
        Intrinsics.checkNotNullParameter(nftRecommendFragment, "this$0");
        // The item is captured when the listener is built, so the click uses that snapshot rather
        // than the adapter's current data.
        Intrinsics.checkNotNullParameter(l2NFTMarketWrapperWithAccount, "$item");
        NftProfileFragment.Launcher launcher = NftProfileFragment.Companion;
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        androidx.fragment.app.FragmentActivity activity = nftRecommendFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        launcher.launch(activity, l2NFTMarketWrapperWithAccount.getL2Info().getOwner());
    }
}
