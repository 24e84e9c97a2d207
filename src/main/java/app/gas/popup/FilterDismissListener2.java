/*
 * Dismiss listener that FilterPopup installs on its window. It invokes the popup's onDismiss
 * callback whatever closed the window, whether an outside touch or a commit.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import d.b0.c.l;

public final class FilterDismissListener2 implements PopupWindow.OnDismissListener {

    public final FilterPopup owner;

    public FilterDismissListener2(FilterPopup filterPopup) {
        this.owner = filterPopup;
    }

    @Override
    public final void onDismiss() {
        FilterPopup filterPopup = this.owner;
        l.e(filterPopup, "this$0");
        filterPopup.onDismiss.invoke();
    }
}
