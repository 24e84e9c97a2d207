/*
 * Click handler that closes the PopupWindow it holds and does nothing else; any dismiss listener
 * on that window runs as a result.
 */
package app.gas.popup;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class HidePopupClick implements View.OnClickListener {
    public final PopupWindow popup;

    public HidePopupClick(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popup = this.popup;
        Intrinsics.checkNotNullParameter(popup, "$popup");
        popup.dismiss();
    }
}
