package app.gas.popup;

import android.widget.PopupWindow;

import d.b0.c.l;

/**
 * Forwards each dismissal of the window to the callback, whatever closed it.
 */
public final class DismissCallbackListener2 implements PopupWindow.OnDismissListener {

    public final d.b0.b.a onDismiss;

    public DismissCallbackListener2(d.b0.b.a callback) {
        this.onDismiss = callback;
    }

    @Override
    public final void onDismiss() {
        d.b0.b.a callback = this.onDismiss;
        l.e(callback, "$onDismiss");
        callback.b();
    }
}
