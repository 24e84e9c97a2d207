/*
 * Confirms a fast withdrawal. A click closes the fragment's popup, shows the mask, and asks
 * ApproveHelper to authenticate with the account password. It passes a ConfirmLaunchAction built
 * from the fragment and component, and a HideMaskAction2 built from the fragment, as the two
 * callbacks. The meta and component are captured at construction, so a click always uses those
 * instances.
 */
package app.withdraw;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.gas.popup.ApproveHelper;
import app.transaction.component.TxComponentFastWithdraw;
import app.transfer.ui.TransferL2Meta;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmWithdrawClickListener implements View.OnClickListener {
    public final FastWithdrawFragment fragment;
    public final TransferL2Meta meta;
    public final TxComponentFastWithdraw component;

    public ConfirmWithdrawClickListener(FastWithdrawFragment fastWithdrawFragment, TransferL2Meta transferL2Meta, TxComponentFastWithdraw walletAccount) {
        this.fragment = fastWithdrawFragment;
        this.meta = transferL2Meta;
        this.component = walletAccount;
    }

    @Override
    public final void onClick(View view) {
        FastWithdrawFragment fragment = this.fragment;
        TransferL2Meta meta = this.meta;
        TxComponentFastWithdraw component = this.component;
        fragment.getPopupWindow().dismiss();
        View vMask = fragment.vMask;
        if (vMask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
        // Visibility 0 is View.VISIBLE. An unbound vMask or authPopupHelper throws before
        // authenticate is ever reached.
        vMask.setVisibility(0);
        ApproveHelper authPopupHelper = fragment.authPopupHelper;
        if (authPopupHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authPopupHelper");
            throw null;
        }
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        authPopupHelper.authenticate(activity, meta.account.getPassword(), new ConfirmLaunchAction(fragment, component), new HideMaskAction2(fragment));
    }
}
