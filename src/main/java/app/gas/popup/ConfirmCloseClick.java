/*
 * Handles the close icon of ConfirmDialog. It dismisses the dialog's window without running any
 * confirm action, so only the dialog's dismiss callback fires.
 */
package app.gas.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCloseClick implements View.OnClickListener {
    public final ConfirmDialog popup;

    public ConfirmCloseClick(ConfirmDialog popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog popup = this.popup;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.getPopupWindow().dismiss();
    }
}
