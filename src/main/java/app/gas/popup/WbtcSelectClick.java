/*
 * Sets the market draft's token to the first fee token whose symbol, together with "wbtc" and
 * true, makes g.h return true, then stores and applies the new draft.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTMarketFilter;
import d.b0.c.l;
import d.g0.g;

import java.util.Iterator;

import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class WbtcSelectClick implements View.OnClickListener {
    public final NftFilterPopup owner;


    public WbtcSelectClick(NftFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        NftFilterPopup filterPopup = this.owner;
        l.e(filterPopup, "this$0");
        Iterator<TokenWithPrice> iterator = filterPopup.feeTokens.iterator();

        TokenWithPrice match;

        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();

            if (g.h(match.getSymbol(), "wbtc", true)) {
                break;
            }
        }

        // With no match the id becomes -1, e.g. a token list without such a symbol applies tokenId
        // -1.
        long tokenId = match != null ? match.getId() : -1L;
        // Mask 14 keeps the draft's last three fields and replaces only the first with tokenId;
        // the draft is updated before applyFilter runs.
        filterPopup.applyFilter(filterPopup.draft = NFTMarketFilter.copy$default(filterPopup.draft, tokenId, null, null, null, 14));
    }
}
