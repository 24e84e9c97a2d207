/*
 * Function0 callback that hides the ClassicDepositFragment's vMask and then empties its etAmount
 * field, so the amount input starts blank again.
 */
package app.deposit.flow;

import android.view.View;

public final class DepositMaskResetAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ClassicDepositFragment fragment;

    @Override
    public kotlin.Unit invoke() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        // setText runs any text watchers on etAmount with the empty string.
        fragment.etAmount.setText("");
        return kotlin.Unit.INSTANCE;
    }

    public DepositMaskResetAction(ClassicDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
