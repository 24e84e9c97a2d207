/*
 * When invoked, resets the transfer form: it hides vMask, then empties the to-address and amount
 * fields, and returns Unit.
 */
package app.transfer.ui;

import android.view.View;
import android.widget.EditText;

public final class ClearFormAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TransferL2Fragment fragment;

    public ClearFormAction(TransferL2Fragment transferL2Fragment) {
        super(0);
        this.fragment = transferL2Fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        View view = this.fragment.vMask;
        if (view != null) {
            // 4 is View.INVISIBLE, so the mask is not drawn but still keeps its space in the
            // layout.
            view.setVisibility(4);
            // The views are checked one after another, and the first null one ends the chain with
            // a throw, so a null etAmount leaves the address already cleared.
            EditText editText = this.fragment.etToAddress;
            if (editText != null) {
                editText.setText("");
                EditText editText2 = this.fragment.etAmount;
                if (editText2 != null) {
                    editText2.setText("");
                    return kotlin.Unit.INSTANCE;
                }
                d.b0.c.l.l("etAmount");
                throw null;
            }
            d.b0.c.l.l("etToAddress");
            throw null;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
