/*
 * Dismisses the PopupWindow it holds on any click, behaving exactly as PopupCloseClickListener
 * does.
 */
package app.ui.popup.slippage;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupCloseListener implements View.OnClickListener {
    public final PopupWindow popup;

    public PopupCloseListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
