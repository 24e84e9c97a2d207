package app.gas.popup;

import android.widget.PopupWindow;

/**
 * Passes every dismiss of the market filter popup on to its onDismiss callback.
 */
public final class NftFilterPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NftFilterPopup popup;

    public NftFilterPopupDismissListener(NftFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        // The callback runs on every dismiss this listener receives, whatever closed the window.
        popup.onDismiss.invoke();
    }
}
