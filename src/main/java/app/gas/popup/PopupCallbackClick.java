/*
 * Handles a click on the home account panel by dismissing the panel's popup window and then
 * running its popAccountSelect callback, so account selection starts after the panel is asked to
 * close.
 */
package app.gas.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PopupCallbackClick implements View.OnClickListener {
    public final HomeAccountPanel popup;

    public PopupCallbackClick(HomeAccountPanel popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        HomeAccountPanel popup = this.popup;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.getPopupWindow().dismiss();
        popup.popAccountSelect.invoke();
    }
}
