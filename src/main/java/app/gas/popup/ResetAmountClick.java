/*
 * Reset click for the collection filter popup: it drops the current filter for a newly constructed
 * NFTByCollectionFilter, stores it in the popup and passes it to updateFilter.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTByCollectionFilter;

public final class ResetAmountClick implements View.OnClickListener {
    public final FilterPopup popup;

    public ResetAmountClick(FilterPopup filterPopup) {
        this.popup = filterPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterPopup this_apply = this.popup;
        d.b0.c.l.e(this_apply, "this$0");
        this_apply.filter = new NFTByCollectionFilter(0L, false, null, null, 15);
        this_apply.updateFilter(this_apply.filter);
    }
}
