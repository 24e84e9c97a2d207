/*
 * Sort handler for NftFilterPopup2. It copies the current filter with "time" and "asc" as the
 * first two fields; mask 12 (4+8) carries over the third and fourth fields. It saves the copy and
 * passes it to updateSelection.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.AllCollectionFilter;

import kotlin.jvm.internal.Intrinsics;

public final class SortByTimeAscClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public SortByTimeAscClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup2 filter = this.filter;
        Intrinsics.checkNotNullParameter(filter, "this$0");
        filter.updateSelection(filter.filter = AllCollectionFilter.copy$default(filter.filter, "time", "asc", 0, null, 12));
    }
}
