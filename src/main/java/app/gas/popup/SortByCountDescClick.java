/*
 * Sort handler for NftFilterPopup2. It copies the current filter with "count" and "desc" as the
 * first two fields; mask 12 (4+8) keeps the third and fourth fields from the current filter. It
 * stores the copy and passes the same object to updateSelection.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.AllCollectionFilter;

import kotlin.jvm.internal.Intrinsics;

public final class SortByCountDescClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public SortByCountDescClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup2 filter = this.filter;
        Intrinsics.checkNotNullParameter(filter, "this$0");
        filter.updateSelection(filter.filter = AllCollectionFilter.copy$default(filter.filter, "count", "desc", 0, null, 12));
    }
}
