/*
 * Default-sort handler for NftFilterPopup2. Mask 11 (1+2+8) keeps the first, second and fourth
 * fields, so only the third field changes, to 1. The result is stored and passed to
 * updateSelection.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.AllCollectionFilter;

import kotlin.jvm.internal.Intrinsics;

public final class SortDefaultClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public SortDefaultClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup2 filter = this.filter;
        Intrinsics.checkNotNullParameter(filter, "this$0");
        filter.updateSelection(filter.filter = AllCollectionFilter.copy$default(filter.filter, null, null, 1, null, 11));
    }
}
