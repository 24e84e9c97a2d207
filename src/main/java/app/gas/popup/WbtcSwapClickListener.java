/*
 * Click listener that points the FilterPopup's collection filter at the WBTC fee token. It scans
 * feeTokens in order and stops at the first token whose symbol passes the test against "wbtc". It
 * then stores the copied filter and passes it to updateFilter.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTByCollectionFilter;

import d.b0.c.l;

import java.util.Iterator;

import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class WbtcSwapClickListener implements View.OnClickListener {
    public final FilterPopup host;

    public WbtcSwapClickListener(FilterPopup host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        FilterPopup host = this.host;
        l.e(host, "this$0");
        Object found;
        // The labeled block exits with the match through break search; if the loop runs out, found
        // is set to null.
        search: {
            Iterator iterator = host.feeTokens.iterator();

            while(iterator.hasNext()) {
                Object token = iterator.next();
                if (d.g0.g.h(((TokenWithPrice)token).getSymbol(), "wbtc", true)) {
                    found = token;
                    break search;
                }
            }

            found = null;
        }

        TokenWithPrice wbtc = (TokenWithPrice)found;
        // With no match the id becomes -1L. Mask 12 is 4 + 8, so the third and fourth arguments,
        // both nulls, keep the old filter's values.
        host.filter = NFTByCollectionFilter.copy$default(host.filter, wbtc == null ? -1L : wbtc.getId(), true, (String)null, (String)null, 12);
        host.updateFilter(host.filter);
    }
}
