/*
 * Popup dismiss listener that hides the fragment's mask view, so the mask goes away however the
 * popup is closed.
 */
package app.withdraw;

import android.view.View;
import android.widget.PopupWindow;

public final class MaskDismissListener implements PopupWindow.OnDismissListener {
    public final FastWithdrawFragment fragment;

    @Override
    public final void onDismiss() {
        View mask = fragment.vMask;
        mask.setVisibility(View.INVISIBLE);
    }

    public MaskDismissListener(FastWithdrawFragment fragment) {
        this.fragment = fragment;
    }
}
