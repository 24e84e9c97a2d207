/*
 * Handles the close control of a select popup by dismissing that popup's window; any dismiss
 * listener set on the window then runs.
 */
package app.gas.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChainCloseClick implements View.OnClickListener {
    public final BaseSelectPopup chainPopup;

    public ChainCloseClick(BaseSelectPopup chainPopup) {
        this.chainPopup = chainPopup;
    }

    @Override
    public final void onClick(View view) {
        BaseSelectPopup chainPopup = this.chainPopup;
        Intrinsics.checkNotNullParameter(chainPopup, "this$0");
        chainPopup.popupWindow.dismiss();
    }
}
