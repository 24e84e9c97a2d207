package app.deposit.flow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Hides the mask whenever the gas popup closes, by any path.
 */
public final class GasPopupDismissListener implements PopupWindow.OnDismissListener {
    public final CustomDepositFragment fragment;

    @Override
    public final void onDismiss() {
        fragment.vMask.setVisibility(View.INVISIBLE);
    }

    public GasPopupDismissListener(CustomDepositFragment fragment) {
        this.fragment = fragment;
    }
}
