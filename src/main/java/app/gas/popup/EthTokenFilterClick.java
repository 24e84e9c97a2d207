package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTByCollectionFilter;

import org.meltanor.walletv3.app.data.TokenWithPrice;

/**
 * Shows the collection's NFTs listed in the first fee token whose symbol is "eth" (-1, none, when
 * there is no such token), as UsdtFeeTokenClickListener does for USDT; it only redraws until apply.
 */
public final class EthTokenFilterClick implements View.OnClickListener {
    public final FilterPopup owner;

    public EthTokenFilterClick(FilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        long tokenId = -1L;
        for (TokenWithPrice token : owner.feeTokens) {
            // Case is ignored, so "ETH" counts too. The break keeps the first match when several
            // tokens share the symbol.
            if (token.getSymbol().equalsIgnoreCase("eth")) {
                tokenId = token.getId();
                break;
            }
        }
        // owner.filter holds the new copy before updateFilter is called with it.
        owner.updateFilter(owner.filter = NFTByCollectionFilter.copy$default(owner.filter, tokenId, true, null, null, 12));
    }
}
