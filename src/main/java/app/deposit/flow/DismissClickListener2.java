/*
 * Click handler that only closes the ClassicDepositFragment popup window. The mask is not touched
 * here.
 */
package app.deposit.flow;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final ClassicDepositFragment dialog;
    @Override
    public final void onClick(View v) {
        ClassicDepositFragment this$0 = this.dialog;
        int i = ClassicDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(this$0, "this$0");
        this$0.getPopupWindow().dismiss();
    }
    public DismissClickListener2(ClassicDepositFragment classicDepositFragment) {
        this.dialog = classicDepositFragment;
    }
}
