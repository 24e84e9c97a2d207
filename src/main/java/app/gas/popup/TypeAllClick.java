package app.gas.popup;

import android.view.View;

import app.nft.ui.AllCollectionFilter;

/**
 * Shows all collections again (type 0), the counterpart of SortDefaultClick's recommended ones.
 */
public final class TypeAllClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public TypeAllClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        // filter.filter is reassigned first, so updateSelection gets the same copy that the popup
        // keeps.
        filter.updateSelection(filter.filter = AllCollectionFilter.copy$default(filter.filter, null, null, 0, null, 11));
    }
}
