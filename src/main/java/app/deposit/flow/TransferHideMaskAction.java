/*
 * Function0 callback that sets the EcoDepositFragment's vMask to INVISIBLE, keeping its layout
 * space; invoke returns Unit as a plain Object.
 */
package app.deposit.flow;

import android.view.View;

public final class TransferHideMaskAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EcoDepositFragment fragment;

    @Override
    public Object invoke() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        return kotlin.Unit.INSTANCE;
    }

    public TransferHideMaskAction(EcoDepositFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
