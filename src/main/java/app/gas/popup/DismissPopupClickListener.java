/*
 * Click handler bound to one PopupWindow that dismisses it; any dismiss listener set on that
 * window then runs as usual.
 */
package app.gas.popup;

import android.view.View;
import android.widget.PopupWindow;

import d.b0.c.l;

public final class DismissPopupClickListener implements View.OnClickListener {

    public final PopupWindow popup;

    public DismissPopupClickListener(PopupWindow popupWindow) {
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popup;
        l.e(popupWindow, "$popup");
        popupWindow.dismiss();
    }
}
