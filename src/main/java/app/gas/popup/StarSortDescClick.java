/*
 * Orders the collection filter by "star" and "desc": mask 3 keeps the first two fields, so 0L and
 * false have no effect, and popup.filter is assigned before updateFilter runs.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTByCollectionFilter;
import d.b0.c.l;

public final class StarSortDescClick implements View.OnClickListener {
    public final FilterPopup owner;

    public StarSortDescClick(FilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        FilterPopup popup = this.owner;
        l.e(popup, "this$0");
        popup.updateFilter(popup.filter = NFTByCollectionFilter.copy$default(popup.filter, 0L, false, "star", "desc", 3));
    }
}
