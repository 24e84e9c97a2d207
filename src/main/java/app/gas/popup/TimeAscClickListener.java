/*
 * Click listener that switches the collection filter to ascending time order. It copies
 * popup.filter with sortBy "time" and sort "asc", stores the copy back, and then redraws through
 * updateFilter.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTByCollectionFilter;

public final class TimeAscClickListener implements View.OnClickListener {
    public final FilterPopup popup;

    @Override
    public final void onClick(View view) {
        FilterPopup popup = this.popup;
        popup.updateFilter(popup.filter = NFTByCollectionFilter.copy$default(popup.filter, 0L, false, "time", "asc", 3));
    }

    public TimeAscClickListener(FilterPopup popup) {
        this.popup = popup;
    }
}
