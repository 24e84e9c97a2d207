package app.deposit.flow;

import android.view.View;
import android.widget.EditText;

public final class ClearAmountAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final CustomDepositFragment fragment;
    @Override
    public Object b() {
        View maskView = this.fragment.maskView;
        if (maskView == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        // The mask is hidden (4 is View.INVISIBLE) before the amount is cleared; a missing mask
        // throws before the input is touched.
        maskView.setVisibility(4);
        EditText etAmount = this.fragment.amountInput;
        if (etAmount != null) {
            etAmount.setText("");
            return d.v_2.a;
        }
        d.b0.c.l.l("etAmount");
        throw null;
    }
    public ClearAmountAction(CustomDepositFragment customDepositFragment) {
        super(0);
        this.fragment = customDepositFragment;
    }
}
