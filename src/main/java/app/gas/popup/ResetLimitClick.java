/*
 * Click handler for the collection filter popup that copies the current filter with the arguments
 * -1L and false, stores the copy back in the popup and passes it to updateFilter.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTByCollectionFilter;

public final class ResetLimitClick implements View.OnClickListener {
    public final FilterPopup popup;

    public ResetLimitClick(FilterPopup filterPopup) {
        this.popup = filterPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterPopup this_apply = this.popup;
        d.b0.c.l.e(this_apply, "this$0");
        this_apply.filter = NFTByCollectionFilter.copy$default(this_apply.filter, -1L, false, null, null, 12);
        this_apply.updateFilter(this_apply.filter);
    }
}
