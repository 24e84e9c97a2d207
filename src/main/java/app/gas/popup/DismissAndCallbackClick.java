/*
 * Handles a click on the home account panel by dismissing the panel's popup window and then
 * running its popCreateImport callback, so that step starts only after the panel has been asked to
 * close.
 */
package app.gas.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndCallbackClick implements View.OnClickListener {
    public final HomeAccountPanel popup;

    public DismissAndCallbackClick(HomeAccountPanel popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        HomeAccountPanel popup = this.popup;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.getPopupWindow().dismiss();
        popup.popCreateImport.invoke();
    }
}
