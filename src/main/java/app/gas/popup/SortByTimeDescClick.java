package app.gas.popup;

import android.view.View;

import app.nft.ui.AllCollectionFilter;

/**
 * Sorts the collections newest first; like the other sort choices it only redraws the popup until
 * apply.
 */
public final class SortByTimeDescClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public SortByTimeDescClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        // "time" and "desc" go in as given. filter.filter holds the new copy before
        // updateSelection is called.
        filter.updateSelection(filter.filter = AllCollectionFilter.copy$default(filter.filter, "time", "desc", 0, null, 12));
    }
}
