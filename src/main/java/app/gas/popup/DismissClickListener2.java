/*
 * Click listener that dismisses the PopupWindow of the NftFilterPopup it was given, whichever view
 * it is attached to.
 */
package app.gas.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener2 implements View.OnClickListener {

    public final NftFilterPopup popup;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.window.dismiss();
    }

    public DismissClickListener2(NftFilterPopup popup) {
        this.popup = popup;
    }
}
