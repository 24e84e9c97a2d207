/*
 * Popup dismiss listener that hides ClassicDepositFragment's mask view by setting it to 4, which
 * is View.INVISIBLE, so the view keeps its layout space. A vMask that is not yet bound ends the
 * call with an exception.
 */
package app.deposit.flow;

import d.b0.c.l;
import android.view.View;
import android.widget.PopupWindow;


public final class MaskDismissListener2 implements PopupWindow.OnDismissListener {
    public final ClassicDepositFragment fragment;

    public MaskDismissListener2(ClassicDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        ClassicDepositFragment fragment = this.fragment;

        l.e(fragment, "this$0");
        View maskView = fragment.vMask;
        if (maskView == null) {
            l.l("vMask");
            throw null;
        }
        maskView.setVisibility(4);
    }
}
