/*
 * Forwards each dismissal of the PopupWindow it is registered on to the onDismiss callback held by
 * the given WithdrawBinding.
 */
package app.gas.popup;

import android.widget.PopupWindow;

public final class DismissCallbackListener implements PopupWindow.OnDismissListener {
    public final WithdrawBinding binding;

    public DismissCallbackListener(WithdrawBinding withdrawBinding) {
        this.binding = withdrawBinding;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        WithdrawBinding this_with = this.binding;
        d.b0.c.l.e(this_with, "this$0");
        this_with.onDismiss.invoke();
    }
}
