/*
 * No-argument Kotlin function object that hides EcoDepositFragment's mask view by setting it to 4,
 * which is View.INVISIBLE, and returns Unit. It fits wherever a Function0 callback is expected.
 */
package app.deposit.flow;

import android.view.View;

import d.b0.c.l;

// CS:OFF MagicNumber FOR 6 LINES
public final class MaskHideAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final EcoDepositFragment fragment;

    public MaskHideAction(EcoDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        View view = fragment.maskView;
        if (view == null) {
            l.l("vMask");
            throw null;
        }
        view.setVisibility(4);
        return kotlin.Unit.INSTANCE;
    }
}
