/*
 * Dismiss listener for a GasPopupHelper window; when the window closes it calls b() on the
 * helper's onDismiss object and does nothing else.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import d.b0.c.l;

public final class GasPopupDismissListener implements PopupWindow.OnDismissListener {

    public final GasPopupHelper owner;

    public GasPopupDismissListener(GasPopupHelper gasPopupHelper) {
        this.owner = gasPopupHelper;
    }

    @Override
    public final void onDismiss() {
        GasPopupHelper gasPopupHelper = this.owner;
        l.e(gasPopupHelper, "this$0");
        gasPopupHelper.onDismiss.b();
    }
}
