/*
 * Close handler for NftFilterPopup2. It dismisses the filter's window and leaves the filter field
 * untouched, so the last selection stays in place.
 */
package app.gas.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FilterCloseClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public FilterCloseClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup2 filter = this.filter;
        Intrinsics.checkNotNullParameter(filter, "this$0");
        filter.window.dismiss();
    }
}
