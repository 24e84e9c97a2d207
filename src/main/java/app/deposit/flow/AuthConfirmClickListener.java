/*
 * Handles the confirm tap of the deposit popup on EcoDepositFragment. It closes the popup window,
 * shows the fragment's mask view, then hands the activity, the account password from the
 * DepositParams and two callbacks to the fragment's ApproveHelper for authentication.
 * ConfirmResultCallback gets both the fragment and the transfer component, while
 * TransferHideMaskAction gets only the fragment.
 */
package app.deposit.flow;

import android.view.View;

import app.gas.popup.ApproveHelper;

import app.transaction.component.TxComponentTransferL1;

import app.transfer.ui.DepositParams;

public final class AuthConfirmClickListener implements View.OnClickListener {

    public final EcoDepositFragment fragment;
    public final DepositParams meta;
    public final TxComponentTransferL1 component;

    @Override
    public final void onClick(View it) {
        EcoDepositFragment depositFragment = this.fragment;
        DepositParams meta = this.meta;
        TxComponentTransferL1 component = this.component;

        int INITIAL_FLAG = EcoDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(depositFragment, "this$0");
        d.b0.c.l.e(meta, "$meta");
        d.b0.c.l.e(component, "$component");
        // The popup is dismissed before the mask is made visible, so only the mask covers the
        // screen while authentication runs.
        depositFragment.getPopupWindow().dismiss();
        // maskView and gasPromptHelper must both be set before a click; if either is null the
        // method throws instead of going on.
        View vMask = depositFragment.maskView;
        if (vMask == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        vMask.setVisibility(View.VISIBLE);
        ApproveHelper authHelper = depositFragment.gasPromptHelper;
        if (authHelper == null) {
            d.b0.c.l.l("authPopupHelper");
            throw null;
        }
        androidx.fragment.app.FragmentActivity activity = depositFragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        authHelper.authenticate(activity, meta.account.getPassword(), new ConfirmResultCallback(depositFragment, component), new TransferHideMaskAction(depositFragment));
    }


    public AuthConfirmClickListener(EcoDepositFragment depositFragment, DepositParams meta, TxComponentTransferL1 component) {

        this.fragment = depositFragment;
        this.meta = meta;
        this.component = component;
    }
}
