/*
 * Click handler that does nothing but dismiss the PopupWindow it was given. Any dismiss listener
 * on that window then runs.
 */
package app.gas.popup;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class ClosePopupClick implements View.OnClickListener {
    public final PopupWindow popup;

    public ClosePopupClick(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popup = this.popup;
        Intrinsics.checkNotNullParameter(popup, "$popup");
        popup.dismiss();
    }
}
