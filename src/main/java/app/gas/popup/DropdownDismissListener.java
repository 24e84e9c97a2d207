/*
 * Dismiss listener for the home account panel's window. Each time the window closes, it runs the
 * panel's onDismiss callback with no arguments.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownDismissListener implements PopupWindow.OnDismissListener {
    public final HomeAccountPanel popup;

    public DropdownDismissListener(HomeAccountPanel popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        HomeAccountPanel popup = this.popup;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.onDismiss.invoke();
    }
}
