/*
 * Narrows the NFT market draft to the collection in the clicked row, using the uuid of the
 * NFTCollection held as the pair's first value.
 */
package app.gas.popup;

import android.view.View;

import app.channel.utils.AccountPagePair;
import app.nft.ui.NFTMarketFilter;
import d.b0.c.l;

import org.meltanor.walletv3.data.nft.NFTCollection;

public final class NftCollectionClick implements View.OnClickListener {
    public final NftFilterPopup owner;

    public final AccountPagePair item;

    public NftCollectionClick(NftFilterPopup owner, AccountPagePair item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        NftFilterPopup filterPopup = this.owner;
        AccountPagePair item = this.item;
        l.e(filterPopup, "this$0");
        l.e(item, "$item");
        NFTMarketFilter current = filterPopup.draft;
        String uuid = ((NFTCollection) item.first).getUuid();
        // A null uuid is stored as an empty string; mask 7 keeps the draft's first three fields,
        // so the 0L argument is ignored and only the fourth field changes.
        filterPopup.applyFilter(filterPopup.draft = NFTMarketFilter.copy$default(current, 0L, null, null, uuid == null ? "" : uuid, 7));
    }
}
