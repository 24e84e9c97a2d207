/*
 * Click handler that runs the owning TransferNftPopup's onScan callback; it does not dismiss the
 * popup or read any input.
 */
package app.gas.popup;

import android.view.View;

import d.b0.c.l;

public final class CancelClickListener implements View.OnClickListener {

    public final TransferNftPopup owner;

    public CancelClickListener(TransferNftPopup transferNftPopup) {
        this.owner = transferNftPopup;
    }

    @Override
    public final void onClick(View view) {
        TransferNftPopup transferNftPopup = this.owner;
        l.e(transferNftPopup, "this$0");
        transferNftPopup.onScan.invoke();
    }
}
