/*
 * No-argument callback that sets the classic fragment's mask view to invisible (4 is
 * View.INVISIBLE), reversing what DepositConfirmListener does when it opens the popup.
 */
package app.deposit.flow;

import android.view.View;

public final class HideMaskAction4 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ClassicDepositFragment fragment;

    public HideMaskAction4(ClassicDepositFragment classicDepositFragment) {
        super(0);
        this.fragment = classicDepositFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        ClassicDepositFragment classicDepositFragment = this.fragment;
        View view = classicDepositFragment.vMask;
        if (view != null) {
            // INVISIBLE keeps the mask's layout space; an unbound vMask ends in a throw instead.
            view.setVisibility(4);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
