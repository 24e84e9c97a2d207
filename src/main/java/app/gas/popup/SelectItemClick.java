/*
 * Handles a click on a row of ChangeLanguagePopupHelper, which is a BaseSelectPopup. It runs the
 * row's action with the row's data and then dismisses the popup's window, so the choice is
 * delivered before the window closes.
 */
package app.gas.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectItemClick implements View.OnClickListener {
    public final SelectItem item;
    public final ChangeLanguagePopupHelper popup;

    public SelectItemClick(SelectItem item, ChangeLanguagePopupHelper popup) {
        this.item = item;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        SelectItem item = this.item;
        BaseSelectPopup popup = this.popup;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(popup, "this$0");
        item.action.invoke(item.data);
        popup.popupWindow.dismiss();
    }
}
