/*
 * No-argument Kotlin callback that hides DepositFragment's mask with View.INVISIBLE (4) and leaves
 * the amount field alone, unlike ClearAmountAction.
 */
package app.deposit.flow;

import android.view.View;

public final class HideMaskAction3 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final DepositFragment fragment;
    @Override
    public kotlin.Unit invoke() {
        View maskView = this.fragment.maskView;
        if (maskView != null) {
            maskView.setVisibility(4);
            return kotlin.Unit.INSTANCE;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
    public HideMaskAction3(DepositFragment customDepositFragment) {
        // super(0) records the lambda's arity of zero, matching Function0.
        super(0);
        this.fragment = customDepositFragment;
    }
}
