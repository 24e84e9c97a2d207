/*
 * Handles the confirm button of ConfirmDialog. It dismisses the dialog's popup window and then
 * runs onConfirm.
 */
package app.gas.popup;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog popup;
    public final Function0 onConfirm;

    public ConfirmClickListener(ConfirmDialog popup, Function0 onConfirm) {
        this.popup = popup;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog popup = this.popup;
        Function0 onConfirm = this.onConfirm;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
        // The window is asked to close before onConfirm runs; swapping these calls would run the
        // action while the dialog is still on screen.
        popup.getPopupWindow().dismiss();
        onConfirm.invoke();
    }
}
