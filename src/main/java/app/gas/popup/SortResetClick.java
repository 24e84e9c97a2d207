/*
 * Reset handler for NftFilterPopup2. It builds a fresh AllCollectionFilter instead of copying the
 * current one, so every earlier choice is dropped, then stores it and passes it to
 * updateSelection.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.AllCollectionFilter;

import kotlin.jvm.internal.Intrinsics;

public final class SortResetClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public SortResetClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup2 filter = this.filter;
        Intrinsics.checkNotNullParameter(filter, "this$0");
        filter.updateSelection(filter.filter = new AllCollectionFilter(null, null, 0, null, 15));
    }
}
