package app.gas.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismiss listener that forwards a BaseTokenPopup's window dismissal to that popup's onDismiss
 * callback; the callback gets no arguments and returns nothing used here.
 */
public final class SelectorDismissListener implements PopupWindow.OnDismissListener {
    public final BaseTokenPopup basePopup;

    public SelectorDismissListener(BaseTokenPopup basePopup) {
        this.basePopup = basePopup;
    }

    @Override
    public final void onDismiss() {
        BaseTokenPopup basePopup = this.basePopup;
        Intrinsics.checkNotNullParameter(basePopup, "this$0");
        basePopup.onDismiss.invoke();
    }
}
