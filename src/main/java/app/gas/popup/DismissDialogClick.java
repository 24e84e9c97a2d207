/*
 * Closes its FilterPopup by dismissing the popup's popupWindow field; the owner is held only to
 * reach that window.
 */
package app.gas.popup;

import android.view.View;

import d.b0.c.l;

public final class DismissDialogClick implements View.OnClickListener {
    public final FilterPopup owner;

    public DismissDialogClick(FilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        FilterPopup popup = this.owner;
        l.e(popup, "this$0");
        popup.popupWindow.dismiss();
    }
}
