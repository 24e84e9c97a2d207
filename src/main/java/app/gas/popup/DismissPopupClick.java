/*
 * Closes the gas customization window held by GasPopupHelper as customizeWindow, the same window
 * that GasFeeClickListener shows.
 */
package app.gas.popup;

import android.view.View;

import d.b0.c.l;

public final class DismissPopupClick implements View.OnClickListener {
    public final GasPopupHelper owner;

    public DismissPopupClick(GasPopupHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        GasPopupHelper gasPopupHelper = this.owner;
        l.e(gasPopupHelper, "this$0");
        gasPopupHelper.customizeWindow.dismiss();
    }
}
