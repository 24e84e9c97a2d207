/*
 * Click listener that dismisses the PopupWindow it was built with, whatever view was clicked.
 */
package app.ui.popup.slippage;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupCloseClickListener implements View.OnClickListener {
    public final PopupWindow popup;

    public PopupCloseClickListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
