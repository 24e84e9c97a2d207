/*
 * Sort handler for NftFilterPopup2. It copies the current filter with "star" and "asc" as the
 * first two fields; mask 12 (4+8) keeps the third and fourth fields unchanged. It stores the copy
 * and then hands that same object to updateSelection.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.AllCollectionFilter;

import kotlin.jvm.internal.Intrinsics;

public final class SortByStarAscClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public SortByStarAscClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup2 filter = this.filter;
        Intrinsics.checkNotNullParameter(filter, "this$0");
        filter.updateSelection(filter.filter = AllCollectionFilter.copy$default(filter.filter, "star", "asc", 0, null, 12));
    }
}
