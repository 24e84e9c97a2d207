/*
 * Click handler for the confirm button of the ClassicDepositFragment auth popup. It closes the
 * popup, shows the dimming mask and starts password authentication through the fragment's
 * ApproveHelper. It hands the helper a ShowLoadingObserver bound to the AuthRequest and a
 * DepositHideMaskAction that hides the mask again.
 */
package app.deposit.flow;

import android.view.View;
import app.transfer.ui.DepositParams;

import app.gas.popup.ApproveHelper;
import app.transaction.component.AuthRequest;

public final class AuthConfirmClickListener2 implements View.OnClickListener {
    public final AuthRequest component;
    public final ClassicDepositFragment dialog;
    public final DepositParams meta;

    @Override
    public final void onClick(View v) {
        ClassicDepositFragment this$0 = this.dialog;
        DepositParams meta = this.meta;
        AuthRequest component = this.component;
        int i = ClassicDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(this$0, "this$0");
        d.b0.c.l.e(meta, "$meta");
        d.b0.c.l.e(component, "$component");
        // The popup is dismissed before the null checks below, so it is already gone even when a
        // missing vMask or helper ends the click abnormally.
        this$0.getPopupWindow().dismiss();
        View vMask = this$0.vMask;
        if (vMask != null) {
            vMask.setVisibility(View.VISIBLE);
            ApproveHelper approveHelper = this$0.gasPromptHelper;
            if (approveHelper != null) {
                androidx.fragment.app.FragmentActivity activity = this$0.requireActivity();
                d.b0.c.l.d(activity, "requireActivity()");
                // The password comes from the account in the DepositParams captured at
                // construction, not from later fragment state.
                approveHelper.authenticate(activity, meta.account.getPassword(), new ShowLoadingObserver(this$0, component), new DepositHideMaskAction(this$0));
                return;
            }
            d.b0.c.l.l("authPopupHelper");
            throw null;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }

    public AuthConfirmClickListener2(ClassicDepositFragment classicDepositFragment, DepositParams depositMeta, AuthRequest authRequest) {
        this.dialog = classicDepositFragment;
        this.meta = depositMeta;
        this.component = authRequest;
    }
}
