/*
 * Wraps a no-argument callback as a PopupWindow dismiss listener, so closing whatever window it is
 * set on runs that callback once per dismissal.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SheetDismissCallback implements PopupWindow.OnDismissListener {
    public final Function0 onDismiss;

    public SheetDismissCallback(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onDismiss() {
        Function0 onDismiss = this.onDismiss;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        onDismiss.invoke();
    }
}
