/*
 * No-argument Kotlin callback for DepositFragment that hides the mask and empties the amount
 * field; unlike HideMaskAction3 it also resets the entered amount.
 */
package app.deposit.flow;

import android.view.View;
import android.widget.EditText;

public final class ClearAmountAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final DepositFragment fragment;
    @Override
    public kotlin.Unit invoke() {
        View maskView = this.fragment.maskView;
        if (maskView == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        // 4 is View.INVISIBLE, so the mask keeps its layout space. The mask is hidden before
        // etAmount is checked, so a null amount field still leaves it hidden.
        maskView.setVisibility(4);
        EditText etAmount = this.fragment.etAmount;
        if (etAmount != null) {
            etAmount.setText("");
            return kotlin.Unit.INSTANCE;
        }
        d.b0.c.l.l("etAmount");
        throw null;
    }
    public ClearAmountAction(DepositFragment customDepositFragment) {
        // super(0) records the lambda's arity of zero, matching Function0.
        super(0);
        this.fragment = customDepositFragment;
    }
}
