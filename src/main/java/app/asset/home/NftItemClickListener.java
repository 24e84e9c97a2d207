/*
 * Click handler for one NFT market entry. When the entry has an account, it asks the fragment's
 * asset list adapter to show the entry through the child fragment manager. Otherwise it shows the
 * fragment's pending popup.
 */
package app.asset.home;

import android.view.View;

import androidx.annotation.NonNull;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

import app.nft.attribute.BuyNftDialog;

public final class NftItemClickListener implements View.OnClickListener {

    @NonNull
    public final L2NFTMarketWrapperWithAccount item;
    @NonNull
    public final AssetL2NFTFragment owner;

    public NftItemClickListener(@NonNull L2NFTMarketWrapperWithAccount item,
                                @NonNull AssetL2NFTFragment owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final L2NFTMarketWrapperWithAccount item = this.item;
        final AssetL2NFTFragment owner = this.owner;
        // A null account is treated as pending, so no sheet opens for that entry.
        if (item.getAccount() != null) {
            owner.getAssetListAdapter$walletv3().showWithWrapper(owner.getChildFragmentManager(), item);
        } else {
            owner.showPendingPopup();
        }
    }
}
