/*
 * Click handler that only dismisses the PopupWindow captured at construction; any dismiss listener
 * on that window then runs.
 */
package app.gas.popup;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissPopupClick2 implements View.OnClickListener {
    public final PopupWindow popup;

    public DismissPopupClick2(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popup = this.popup;
        Intrinsics.checkNotNullParameter(popup, "$popup");
        popup.dismiss();
    }
}
