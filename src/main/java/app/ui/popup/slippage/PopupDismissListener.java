/*
 * Runs the stored Kotlin callback when its PopupWindow is dismissed, the same behavior as
 * DismissCallbackListener.
 */
package app.ui.popup.slippage;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Function0<Unit> onDismissCallback;

    public PopupDismissListener(Function0<Unit> onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final void onDismiss() {
        onDismissCallback.invoke();
    }
}
