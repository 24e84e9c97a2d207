/*
 * RecyclerView adapter for the NFT withdraw list. It inflates one item_nft_transfer row per holder
 * and wraps it in an NftViewHolder whose taps select NFTs through the owning fragment.
 */
package app.withdraw;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;

public final class NftListAdapter extends BaseListAdapter<FeeItem> {
    public final NftWithdrawFragment fragment;

    public NftListAdapter(NftWithdrawFragment nftWithdrawFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragment = nftWithdrawFragment;
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
    }

    @Override
    public BaseViewHolder<FeeItem> onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself. The inflater is
        // inherited from BaseListAdapter.
        View inflate = this.inflater.inflate(R.layout.item_nft_transfer, viewGroup, false);
        return new NftViewHolder(inflate, this.fragment);
    }
}
