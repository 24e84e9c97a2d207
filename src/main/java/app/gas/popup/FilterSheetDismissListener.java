/*
 * Click listener that closes the helper's popup window on each click; the clicked view is not
 * used.
 */
package app.gas.popup;

import android.view.View;

public final class FilterSheetDismissListener implements View.OnClickListener {
    public final GasPopupHelper helper;

    @Override
    public final void onClick(View view) {
        GasPopupHelper helper = this.helper;
        helper.popupWindow.dismiss();
    }

    public FilterSheetDismissListener(GasPopupHelper helper) {
        this.helper = helper;
    }
}
