/*
 * Adapts a Kotlin Function0 to PopupWindow's dismiss listener, running the stored action on each
 * dismissal and discarding whatever it returns.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import d.b0.c.l;
import kotlin.jvm.functions.Function0;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Function0 dismissAction;

    public PopupDismissListener(Function0 dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    public final void onDismiss() {
        Function0 onDismiss = this.dismissAction;
        l.e(onDismiss, "$onDismiss");
        onDismiss.invoke();
    }
}
