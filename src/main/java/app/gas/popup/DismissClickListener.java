/*
 * Click listener that closes the popup window of the WithdrawBinding it was given, by calling
 * dismiss on getPopupWindow() on each click.
 */
package app.gas.popup;

import android.view.View;

import d.b0.c.l;

public final class DismissClickListener implements View.OnClickListener {
    public final WithdrawBinding host;

    public DismissClickListener(WithdrawBinding host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        WithdrawBinding host = this.host;
        l.e(host, "this$0");
        host.getPopupWindow().dismiss();
    }
}
