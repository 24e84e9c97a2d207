/*
 * Click handler that resets the NftFilterPopup draft's first value to -1 (mask 14 keeps the other
 * three), stores the copy as the draft and repaints through updateFilter; nothing is committed.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTMarketFilter;

import d.b0.c.l;

public final class ResetQueryClickListener implements View.OnClickListener {

    public final NftFilterPopup owner;

    public ResetQueryClickListener(NftFilterPopup nftFilterPopup) {
        this.owner = nftFilterPopup;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup nftFilterPopup = this.owner;
        l.e(nftFilterPopup, "this$0");
        nftFilterPopup.updateFilter(nftFilterPopup.draft = NFTMarketFilter.copy$default(nftFilterPopup.draft, -1L, null, null, null, 14));
    }
}
