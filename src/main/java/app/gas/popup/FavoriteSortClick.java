/*
 * Click handler for the NFT market filter popup: it replaces the popup's draft with a copy
 * carrying the values "star" and "desc", then passes that draft to applyFilter.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTMarketFilter;

public final class FavoriteSortClick implements View.OnClickListener {
    public final NftFilterPopup popup;

    public FavoriteSortClick(NftFilterPopup nftFilterPopup) {
        this.popup = nftFilterPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NftFilterPopup this_apply = this.popup;
        d.b0.c.l.e(this_apply, "this$0");
        this_apply.draft = NFTMarketFilter.copy$default(this_apply.draft, 0L, "star", "desc", null, 9);
        this_apply.applyFilter(this_apply.draft);
    }
}
