/*
 * Points the NFT market filter's token at USDT. It scans the popup's fee tokens for the first one
 * whose symbol check against "usdt" passes, copies the draft with that token's id, then applies
 * the draft.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTMarketFilter;

import java.util.Iterator;

import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class UsdtSelectClick implements View.OnClickListener {
    public final NftFilterPopup popup;

    public UsdtSelectClick(NftFilterPopup nftFilterPopup) {
        this.popup = nftFilterPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenWithPrice tokenWithPrice;
        NftFilterPopup this_apply = this.popup;
        d.b0.c.l.e(this_apply, "this$0");
        Iterator<TokenWithPrice> it = this_apply.feeTokens.iterator();
        while (true) {
            if (!it.hasNext()) {
                tokenWithPrice = null;
                break;
            }
            tokenWithPrice = it.next();
            if (d.g0.g.h(tokenWithPrice.getSymbol(), "usdt", true)) {
                break;
            }
        }
        TokenWithPrice usdtToken = tokenWithPrice;
        // Stays -1 when the scan finds no match or the list is empty; otherwise the first match's
        // id replaces it.
        long tokenId = -1;
        if (usdtToken != null) {
            tokenId = usdtToken.getId();
        }
        this_apply.draft = NFTMarketFilter.copy$default(this_apply.draft, tokenId, null, null, null, 14);
        this_apply.applyFilter(this_apply.draft);
    }
}
