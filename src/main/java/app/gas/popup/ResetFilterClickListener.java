/*
 * Click listener that resets the NFT filter sheet. It stores a fresh NFTMarketFilter as the
 * popup's draft and then redraws the sheet from that same object, so the stored draft and the
 * shown chips match.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTMarketFilter;

public final class ResetFilterClickListener implements View.OnClickListener {
    public final NftFilterPopup popup;

    @Override
    public final void onClick(View view) {
        NftFilterPopup popup = this.popup;
        popup.filter(popup.draft = new NFTMarketFilter(0L, null, null, null, 15));
    }

    public ResetFilterClickListener(NftFilterPopup popup) {
        this.popup = popup;
    }
}
