/*
 * List adapter for recommended NFT market items. Each row is inflated from item_nft_recommend and
 * bound by an NftViewHolder, which is given the owning NftRecommendFragment for its click
 * handling.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class NftRecommendAdapter extends BaseListAdapter<L2NFTMarketWrapperWithAccount> {
    public final NftRecommendFragment owner;

    public NftRecommendAdapter(NftRecommendFragment nftRecommendFragment, FragmentActivity activity) {
        super(activity);
        this.owner = nftRecommendFragment;
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    }

    @Override
    public BaseViewHolder<L2NFTMarketWrapperWithAccount> onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot false, the parent only supplies layout params, and the list attaches
        // the row itself later.
        View view = this.inflater.inflate(R.layout.item_nft_recommend, parent, false);
        NftRecommendFragment nftRecommendFragment = this.owner;
        return new NftViewHolder(view, nftRecommendFragment);
    }
}
