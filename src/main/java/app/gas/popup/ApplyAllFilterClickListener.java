/*
 * Click handler that replaces the owning FilterPopup's filter with a copy whose second value is
 * true (mask 13 keeps the other three), stores it back and repaints through updateFilter.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTByCollectionFilter;

import d.b0.c.l;

public final class ApplyAllFilterClickListener implements View.OnClickListener {

    public final FilterPopup owner;

    public ApplyAllFilterClickListener(FilterPopup filterPopup) {
        this.owner = filterPopup;
    }

    @Override
    public final void onClick(View view) {
        FilterPopup filterPopup = this.owner;
        l.e(filterPopup, "this$0");
        filterPopup.updateFilter(filterPopup.filter = NFTByCollectionFilter.copy$default(filterPopup.filter, 0L, true, null, null, 13));
    }
}
