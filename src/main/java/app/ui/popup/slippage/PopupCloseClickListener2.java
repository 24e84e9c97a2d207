/*
 * Closes the PopupWindow passed to its constructor when the view it is set on is clicked; the view
 * argument is ignored.
 */
package app.ui.popup.slippage;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupCloseClickListener2 implements View.OnClickListener {
    public final PopupWindow popup;

    public PopupCloseClickListener2(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
