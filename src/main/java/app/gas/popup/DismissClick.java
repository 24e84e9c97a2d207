/*
 * Click listener that closes the LifecyclePopupWindow it was built with; it holds no other state,
 * so one instance can serve several views.
 */
package app.gas.popup;

import android.view.View;

import app.ui.LifecyclePopupWindow;

public final class DismissClick implements View.OnClickListener {
    public final LifecyclePopupWindow popup;

    public DismissClick(LifecyclePopupWindow lifecyclePopupWindow) {
        this.popup = lifecyclePopupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LifecyclePopupWindow popup = this.popup;
        d.b0.c.l.e(popup, "$popup");
        popup.dismiss();
    }
}
