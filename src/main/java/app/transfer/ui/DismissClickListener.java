/*
 * Click listener that closes the popup window from the owning TransferL2Fragment's getPopupWindow
 * on every click.
 */
package app.transfer.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final TransferL2Fragment owner;

    public DismissClickListener(TransferL2Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        TransferL2Fragment owner = this.owner;
        owner.getPopupWindow().dismiss();
    }
}
