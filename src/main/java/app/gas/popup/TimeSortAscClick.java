/*
 * Switches the NFT market draft to "time" and "asc": mask 9 keeps the draft's first and fourth
 * fields, so only the middle two change, and the draft is assigned before applyFilter runs.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTMarketFilter;
import d.b0.c.l;

public final class TimeSortAscClick implements View.OnClickListener {
    public final NftFilterPopup owner;

    public TimeSortAscClick(NftFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        NftFilterPopup filterPopup = this.owner;
        l.e(filterPopup, "this$0");
        filterPopup.applyFilter(filterPopup.draft = NFTMarketFilter.copy$default(filterPopup.draft, 0L, "time", "asc", null, 9));
    }
}
