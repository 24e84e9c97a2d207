/*
 * List adapter for hot-auction rows. Each holder inflates item_nft_hot_auction and gets the
 * NftRecommendFragment, which it uses for avatar loading and both click listeners.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

public final class HotAuctionAdapter extends BaseListAdapter<L2NFTMarketWrapperWithAccount>
{

    public final NftRecommendFragment callbacks;

    @Override
    public BaseViewHolder<L2NFTMarketWrapperWithAccount> onCreateViewHolder(ViewGroup viewgroup)
    {
        d.b0.c.l.e(viewgroup, "parent");
        // Inflated against the parent so it gets layout params, but not attached, since
        // RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_nft_hot_auction, viewgroup, false);
        return new HotAuctionViewHolder(view, callbacks);
    }

    public HotAuctionAdapter(NftRecommendFragment callbacks, androidx.fragment.app.FragmentActivity activity)
    {
        super(activity);
        this.callbacks = callbacks;
    }
}
