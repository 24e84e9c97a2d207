/*
 * Click handler that dismisses the owning TransferNftPopup's window without invoking onConfirm or
 * onScan, so nothing typed into the sheet is submitted.
 */
package app.gas.popup;

import android.view.View;

import d.b0.c.l;

public final class CloseSheetClickListener implements View.OnClickListener {

    public final TransferNftPopup owner;

    public CloseSheetClickListener(TransferNftPopup transferNftPopup) {
        this.owner = transferNftPopup;
    }

    @Override
    public final void onClick(View view) {
        TransferNftPopup transferNftPopup = this.owner;
        l.e(transferNftPopup, "this$0");
        transferNftPopup.getPopupWindow().dismiss();
    }
}
