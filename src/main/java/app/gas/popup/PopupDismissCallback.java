/*
 * Adapts a no-argument callback to PopupWindow's dismiss listener. ConfirmDialog installs it so
 * that every close of its window, however it is triggered, runs the caller's onDismiss.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissCallback implements PopupWindow.OnDismissListener {
    public final Function0 onDismiss;

    public PopupDismissCallback(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onDismiss() {
        Function0 onDismiss = this.onDismiss;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        onDismiss.invoke();
    }
}
