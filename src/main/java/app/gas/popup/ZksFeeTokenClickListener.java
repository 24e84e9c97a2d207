/*
 * Click handler for the zks option of NftFilterPopup. It looks for the first fee token whose
 * symbol g.h matches to zks, stores that token's id as the draft's first value and repaints
 * through updateFilter; no other draft value changes.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTMarketFilter;

import d.b0.c.l;
import d.g0.g;

import java.util.Iterator;

import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class ZksFeeTokenClickListener implements View.OnClickListener {

    public final NftFilterPopup owner;

    public ZksFeeTokenClickListener(NftFilterPopup nftFilterPopup) {
        this.owner = nftFilterPopup;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        NftFilterPopup nftFilterPopup = this.owner;
        l.e(nftFilterPopup, "this$0");
        Iterator<TokenWithPrice> it = nftFilterPopup.feeTokens.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (g.h(((TokenWithPrice) obj).getSymbol(), "zks", true)) {
                break;
            }
        }
        TokenWithPrice tokenWithPrice = (TokenWithPrice) obj;
        // Mask 14 keeps the last three values. Without a zks fee token the id is -1, the same
        // value that ResetQueryClickListener writes.
        nftFilterPopup.updateFilter(nftFilterPopup.draft = NFTMarketFilter.copy$default(nftFilterPopup.draft, tokenWithPrice == null ? -1L : tokenWithPrice.getId(), null, null, null, 14));
    }
}
