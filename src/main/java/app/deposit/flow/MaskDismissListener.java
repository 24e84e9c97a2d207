/*
 * Runs when a PopupWindow on EcoDepositFragment is dismissed and hides the fragment's mask again
 * with View.INVISIBLE (4). The dimming shown while the popup was open goes away however the popup
 * closed.
 */
package app.deposit.flow;

import android.view.View;
import android.widget.PopupWindow;

public final class MaskDismissListener implements PopupWindow.OnDismissListener {
    public final EcoDepositFragment fragment;
    @Override
    public final void onDismiss() {
        EcoDepositFragment this$0 = this.fragment;
        d.b0.c.l.e(this$0, "this$0");
        View vMask = this$0.maskView;
        if (vMask != null) {
            vMask.setVisibility(4);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
    }
    public MaskDismissListener(EcoDepositFragment ecoDepositFragment) {
        this.fragment = ecoDepositFragment;
    }
}
