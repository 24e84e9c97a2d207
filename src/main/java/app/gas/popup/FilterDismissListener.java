/*
 * Dismiss listener for NftFilterPopup2's window. Each time the window closes, it forwards to the
 * popup's onDismiss callback and passes no filter value.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class FilterDismissListener implements PopupWindow.OnDismissListener {
    public final NftFilterPopup2 filter;

    public FilterDismissListener(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onDismiss() {
        NftFilterPopup2 filter = this.filter;
        Intrinsics.checkNotNullParameter(filter, "this$0");
        filter.onDismiss.invoke();
    }
}
