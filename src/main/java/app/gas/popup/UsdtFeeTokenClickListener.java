/*
 * Click handler for the usdt option of FilterPopup. It finds the first fee token whose symbol g.h
 * matches to usdt, puts that token's id into the popup's filter and repaints through updateFilter.
 * Selecting the token also sets the filter's second value to true.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTByCollectionFilter;

import d.b0.c.l;
import d.g0.g;

import java.util.Iterator;

import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class UsdtFeeTokenClickListener implements View.OnClickListener {

    public final FilterPopup owner;

    public UsdtFeeTokenClickListener(FilterPopup filterPopup) {
        this.owner = filterPopup;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        FilterPopup filterPopup = this.owner;
        l.e(filterPopup, "this$0");
        Iterator<TokenWithPrice> it = filterPopup.feeTokens.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (g.h(((TokenWithPrice) obj).getSymbol(), "usdt", true)) {
                break;
            }
        }
        TokenWithPrice tokenWithPrice = (TokenWithPrice) obj;
        // Mask 12 replaces the first two values and keeps the last two; when there is no usdt fee
        // token, the stored id is -1.
        filterPopup.updateFilter(filterPopup.filter = NFTByCollectionFilter.copy$default(filterPopup.filter, tokenWithPrice == null ? -1L : tokenWithPrice.getId(), true, null, null, 12));
    }
}
