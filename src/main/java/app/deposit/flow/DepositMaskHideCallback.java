/*
 * Function0 callback that sets the ClassicDepositFragment's vMask to INVISIBLE, keeping its layout
 * space, and returns Unit; same effect as DepositHideMaskAction.
 */
package app.deposit.flow;

import android.view.View;

public final class DepositMaskHideCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ClassicDepositFragment fragment;

    @Override
    public kotlin.Unit invoke() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        return kotlin.Unit.INSTANCE;
    }

    public DepositMaskHideCallback(ClassicDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
