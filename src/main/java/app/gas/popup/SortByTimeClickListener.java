/*
 * Click handler that sets the NftFilterPopup draft's second and third values to time and desc
 * (mask 9 keeps the first and fourth), stores the copy as the draft and repaints through
 * updateFilter.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTMarketFilter;

import d.b0.c.l;

public final class SortByTimeClickListener implements View.OnClickListener {

    public final NftFilterPopup owner;

    public SortByTimeClickListener(NftFilterPopup nftFilterPopup) {
        this.owner = nftFilterPopup;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup nftFilterPopup = this.owner;
        l.e(nftFilterPopup, "this$0");
        nftFilterPopup.updateFilter(nftFilterPopup.draft = NFTMarketFilter.copy$default(nftFilterPopup.draft, 0L, "time", "desc", null, 9));
    }
}
