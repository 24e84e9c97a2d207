/*
 * On click, closes the L1 fragment's popup, shows its mask view and starts password authentication
 * through the fragment's ApproveHelper. It passes the host activity, the DepositParams account
 * password, a BooleanCallback for the fragment and its transfer component, and a
 * DismissMaskAction.
 */
package app.transfer.ui;

import d.b0.c.l;
import android.view.View;

import app.gas.popup.ApproveHelper;
import app.transaction.component.TxComponentTransferL1;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    public final TransferL1Fragment fragment;
    public final DepositParams meta;
    public final TxComponentTransferL1 component;

    public PasswordConfirmClickListener(TransferL1Fragment transferL1Fragment, DepositParams depositParams, TxComponentTransferL1 txComponentTransferL1) {
        this.fragment = transferL1Fragment;
        this.meta = depositParams;
        this.component = txComponentTransferL1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferL1Fragment transferL1Fragment = this.fragment;
        DepositParams depositParams = this.meta;
        TxComponentTransferL1 txComponentTransferL1 = this.component;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        l.e(transferL1Fragment, "this$0");
        l.e(depositParams, "$meta");
        l.e(txComponentTransferL1, "$component");
        // The popup is dismissed before the mask and helper checks, so it closes even when either
        // one is missing and the click then throws.
        transferL1Fragment.getPopupWindow().dismiss();
        View view2 = transferL1Fragment.maskView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
            ApproveHelper approveHelper = transferL1Fragment.presenter;
            if (approveHelper != null) {
                androidx.fragment.app.FragmentActivity activity = transferL1Fragment.requireActivity();
                l.d(activity, "requireActivity()");
                approveHelper.authenticate(activity, depositParams.account.getPassword(), new BooleanCallback(transferL1Fragment, txComponentTransferL1), new DismissMaskAction(transferL1Fragment));
                return;
            }
            // A null presenter makes l.l get authPopupHelper and the method throw a
            // NullPointerException, with the mask already shown by then.
            l.l("authPopupHelper");
            throw null;
        }
        // A null maskView is checked first and ends the same way, naming vMask, before anything is
        // shown.
        l.l("vMask");
        throw null;
    }
}
