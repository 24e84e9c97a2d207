/*
 * PopupWindow dismiss listener that hides the DepositFragment's maskView, undoing the VISIBLE set
 * by GasAreaClickListener; INVISIBLE keeps the mask's layout space.
 */
package app.deposit.flow;

import android.view.View;
import android.widget.PopupWindow;

public final class GasPopupDismissListener implements PopupWindow.OnDismissListener {
    public final DepositFragment fragment;

    @Override
    public final void onDismiss() {
        fragment.maskView.setVisibility(View.INVISIBLE);
    }

    public GasPopupDismissListener(DepositFragment fragment) {
        this.fragment = fragment;
    }
}
