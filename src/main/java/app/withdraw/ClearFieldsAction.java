package app.withdraw;

import android.view.View;
import android.widget.EditText;

/**
 * Hides the mask, then clears the address and amount fields.
 */
public final class ClearFieldsAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final FastWithdrawFragment owner;

    @Override
    public Object b() {
        FastWithdrawFragment fastWithdrawFragment = this.owner;
        View view = fastWithdrawFragment.vMask;
        // Steps run in this order. A missing view ends in an exception and leaves the earlier
        // steps applied.
        if (view != null) {
            // 4 is View.INVISIBLE.
            view.setVisibility(4);
            EditText editText = fastWithdrawFragment.etToAddress;
            if (editText != null) {
                editText.setText("");
                EditText editText2 = fastWithdrawFragment.etAmount;
                if (editText2 != null) {
                    editText2.setText("");
                } else {
                    d.b0.c.l.l("etAmount");
                    throw null;
                }
            } else {
                d.b0.c.l.l("etToAddress");
                throw null;
            }
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
        return d.v_2.a;
    }

    public ClearFieldsAction(FastWithdrawFragment fastWithdrawFragment) {
        super(0);
        this.owner = fastWithdrawFragment;
    }
}
