/*
 * PopupWindow dismiss listener that only forwards the event to the Kotlin function it was built
 * with, so any popup can run a plain callback when it closes.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import d.b0.c.l;

public final class DismissCallbackListener2 implements PopupWindow.OnDismissListener {

    public final kotlin.jvm.functions.Function0 onDismiss;

    public DismissCallbackListener2(kotlin.jvm.functions.Function0 callback) {
        this.onDismiss = callback;
    }

    @Override
    public final void onDismiss() {
        kotlin.jvm.functions.Function0 callback = this.onDismiss;
        l.e(callback, "$onDismiss");
        callback.invoke();
    }
}
