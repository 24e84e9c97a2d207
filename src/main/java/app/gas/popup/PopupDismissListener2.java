/*
 * Forwards each dismissal of a PopupWindow to the onDismiss callback held by the given
 * TransferNftPopup.
 */
package app.gas.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    public final TransferNftPopup owner;

    @Override
    public final void onDismiss() {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.onDismiss.invoke();
    }

    public PopupDismissListener2(TransferNftPopup owner) {
        this.owner = owner;
    }
}
