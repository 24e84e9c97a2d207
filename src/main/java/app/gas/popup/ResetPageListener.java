/*
 * Click handler that copies the popup's NFTByCollectionFilter with -1L as its first value, assigns
 * the copy back to popup.filter, and passes it to updateFilter. The assignment happens first, so
 * updateFilter sees the updated field.
 */
package app.gas.popup;

import android.view.View;

import app.nft.ui.NFTByCollectionFilter;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPageListener implements View.OnClickListener {

    public final FilterPopup popup;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.updateFilter(popup.filter = NFTByCollectionFilter.copy$default(popup.filter, -1L, false, null, null, 14));
    }

    public ResetPageListener(FilterPopup popup) {
        this.popup = popup;
    }
}
