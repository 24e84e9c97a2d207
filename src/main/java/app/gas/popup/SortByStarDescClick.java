/*
 * Sort handler for NftFilterPopup2. It copies the current filter with "star" and "desc" as the
 * first two fields; mask 12 (4+8) leaves the third and fourth fields as they were. The field is
 * assigned before updateSelection receives the same object.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.AllCollectionFilter;

import kotlin.jvm.internal.Intrinsics;

public final class SortByStarDescClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public SortByStarDescClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup2 filter = this.filter;
        Intrinsics.checkNotNullParameter(filter, "this$0");
        filter.updateSelection(filter.filter = AllCollectionFilter.copy$default(filter.filter, "star", "desc", 0, null, 12));
    }
}
