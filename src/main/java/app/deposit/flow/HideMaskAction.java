/*
 * No-argument callback that hides the DepositFragment's mask view, reversing the VISIBLE state the
 * confirm click listener sets on the same view.
 */
package app.deposit.flow;

import d.b0.c.l;
import android.view.View;


public final class HideMaskAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final DepositFragment fragment;

    public HideMaskAction(DepositFragment depositFragment) {
        super(0);
        this.fragment = depositFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        View maskView = this.fragment.maskView;
        if (maskView != null) {
            // 4 is View.INVISIBLE, which hides the mask but keeps its layout space, unlike GONE.
            maskView.setVisibility(4);
            return kotlin.Unit.INSTANCE;
        }
        l.l("vMask");
        throw null;
    }
}
