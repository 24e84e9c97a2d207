/*
 * No-argument action that makes PaymentCodeGenerateFragment's mask view invisible and returns
 * Unit. The value 4 is View.INVISIBLE, so the view keeps its space in the layout.
 */
package app.ui.account;

import android.view.View;

public final class HideMaskAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PaymentCodeGenerateFragment fragment;

    @Override
    public Object invoke() {
        View view = fragment.getVMask();
        // A null mask view means the view is not bound, and the call then ends through the vMask
        // branch instead of returning.
        if (view != null) {
            view.setVisibility(4);
            return kotlin.Unit.INSTANCE;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }

    public HideMaskAction2(PaymentCodeGenerateFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
