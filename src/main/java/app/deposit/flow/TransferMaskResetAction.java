/*
 * Function0 callback that hides the EcoDepositFragment's vMask and then empties etAmount, so the
 * amount input starts blank again.
 */
package app.deposit.flow;

import android.view.View;

public final class TransferMaskResetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EcoDepositFragment fragment;

    @Override
    public Object invoke() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        fragment.etAmount.setText("");
        return kotlin.Unit.INSTANCE;
    }

    public TransferMaskResetAction(EcoDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
