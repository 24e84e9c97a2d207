/*
 * Click listener for the star sort option of an NftFilterPopup. It stores a new draft sorted by
 * "star" ascending and then applies it.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTMarketFilter;

import d.b0.c.l;

public final class StarSortClickListener implements View.OnClickListener {
    public final NftFilterPopup host;

    public StarSortClickListener(NftFilterPopup host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup host = this.host;
        l.e(host, "this$0");
        // Mask 9 is 1 + 8, so the first (0L) and fourth (null) arguments keep the old draft's
        // values.
        host.draft = NFTMarketFilter.copy$default(host.draft, 0L, "star", "asc", (String)null, 9);
        host.applyFilter(host.draft);
    }
}
