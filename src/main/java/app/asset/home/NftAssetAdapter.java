/*
 * List adapter for NFT rows: each new holder inflates item_nft_asset and wraps it in an
 * NftItemViewHolder that shares this adapter's fragment for strings and click handlers.
 */
package app.asset.home;

import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import d.b0.c.l;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;


public final class NftAssetAdapter extends BaseListAdapter<L2NFTMarketWrapperWithAccount> {
    public final AssetL2NFTFragment fragment;

    public NftAssetAdapter(AssetL2NFTFragment fragment, android.content.Context activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder<L2NFTMarketWrapperWithAccount> onCreateViewHolder(ViewGroup parent) {
        l.e(parent, "parent");
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to the list.
        View view = inflater.inflate(R.layout.item_nft_asset, parent, false);
        return new NftItemViewHolder(fragment, view);
    }
}
