/*
 * Click listener that dismisses the popup returned by the DepositFragment's getSelectPopup, looked
 * up on each click.
 */
package app.deposit.flow;

import android.view.View;

public final class GasPopupCloseListener implements View.OnClickListener {
    public final DepositFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.getSelectPopup().dismiss();
    }

    public GasPopupCloseListener(DepositFragment fragment) {
        this.fragment = fragment;
    }
}
