/*
 * Click handler that dismisses the popup window returned by the TransferL1Fragment's
 * getPopupWindow.
 */
package app.transfer.ui;

import d.b0.c.l;
import android.view.View;


public final class DismissClickListener2 implements View.OnClickListener {
    public final TransferL1Fragment fragment;

    public DismissClickListener2(TransferL1Fragment transferL1Fragment) {
        this.fragment = transferL1Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferL1Fragment transferL1Fragment = this.fragment;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        l.e(transferL1Fragment, "this$0");
        // The clicked view is ignored, so every view carrying this listener dismisses the same
        // popup.
        transferL1Fragment.getPopupWindow().dismiss();
    }
}
