/*
 * Zero-argument callback that hides DepositFragment's mask view by making it INVISIBLE, so the
 * view keeps its layout space; it throws if maskView was never set.
 */
package app.deposit.flow;

import android.view.View;

public final class HideMaskAction2 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final DepositFragment fragment;

    @Override
    public kotlin.Unit invoke() {
        View vMask = this.fragment.maskView;
        if (vMask == null) {
            d.b0.c.l.l("vMask");
            throw null;
        } else {
            vMask.setVisibility(View.INVISIBLE);
            return kotlin.Unit.INSTANCE;
        }
    }

    public HideMaskAction2(DepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
