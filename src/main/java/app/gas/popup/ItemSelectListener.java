/*
 * Click handler for one action-menu entry. It passes the entry's data to item.action.f first and
 * then dismisses the menu's popup window.
 */
package app.gas.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectListener implements View.OnClickListener {

    public final PopupActionItem item;
    public final ActionMenuPopup popup;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(popup, "this$0");
        item.action.f(item.data);
        popup.popupWindow.dismiss();
    }

    public ItemSelectListener(PopupActionItem item, ActionMenuPopup popup) {
        this.item = item;
        this.popup = popup;
    }
}
