/*
 * Resets the fast withdraw form when invoked: it hides the mask, then empties the address field
 * and then the amount field.
 */
package app.withdraw;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.EditText;

/**
 * It takes no arguments (super(0)), so it can be passed wherever a Function0 callback is expected.
 */
public final class ClearFieldsAction extends Lambda<Unit> implements Function0<Unit> {
    public final FastWithdrawFragment owner;

    @Override
    public Unit invoke() {
        FastWithdrawFragment fastWithdrawFragment = this.owner;
        View view = fastWithdrawFragment.vMask;
        // Each view is checked just before it is used, so a missing view stops the work partway. A
        // missing vMask changes nothing; a missing etToAddress leaves the mask already hidden but
        // both fields untouched.
        if (view != null) {
            // 4 is View.INVISIBLE, which hides the mask but keeps its layout space.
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
        return Unit.INSTANCE;
    }

    public ClearFieldsAction(FastWithdrawFragment fastWithdrawFragment) {
        super(0);
        this.owner = fastWithdrawFragment;
    }
}
