/*
 * Forwards the dismissal of a select popup's window to that popup's onDismiss callback. No value
 * is passed, so the owner learns only that the popup closed.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class ChainPopupDismissListener implements PopupWindow.OnDismissListener {
    public final BaseSelectPopup chainPopup;

    public ChainPopupDismissListener(BaseSelectPopup chainPopup) {
        this.chainPopup = chainPopup;
    }

    @Override
    public final void onDismiss() {
        BaseSelectPopup chainPopup = this.chainPopup;
        Intrinsics.checkNotNullParameter(chainPopup, "this$0");
        chainPopup.onDismiss.invoke();
    }
}
