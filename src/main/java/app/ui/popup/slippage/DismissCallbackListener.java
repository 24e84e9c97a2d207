/*
 * Adapts a Kotlin no-argument callback to a PopupWindow dismiss listener, so the stored function
 * runs each time the popup closes, however it was closed.
 */
package app.ui.popup.slippage;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements PopupWindow.OnDismissListener {
    public final Function0<Unit> onDismissCallback;

    public DismissCallbackListener(Function0<Unit> onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final void onDismiss() {
        onDismissCallback.invoke();
    }
}
