/*
 * When a popup window is dismissed, hides the fragment's mask view with visibility 4, which is
 * View.INVISIBLE, so the mask keeps its layout space. If the mask field is null, the method throws
 * instead.
 */
package app.swap.ui;

import android.view.View;
import android.widget.PopupWindow;

public final class MaskDismissListener implements PopupWindow.OnDismissListener {
    public final SwapFragment fragment;

    public MaskDismissListener(final SwapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        final SwapFragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        final View mask = fragment.vMask;
        if (mask == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        mask.setVisibility(4);
    }
}
