/*
 * Confirm-button handler that DepositConfirmClickListener builds with the validated DepositParams
 * and AuthRequest. It dismisses the confirm popup, keeps maskView visible, and asks the fragment's
 * ApproveHelper to authenticate with the account's password. AuthResultHandler receives the
 * fragment and the request for the result path, and HideMaskAction2 is passed as the other
 * callback. The request is the one captured when the popup was filled, not one rebuilt from
 * current input.
 */
package app.deposit.flow;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.gas.popup.ApproveHelper;
import app.transaction.component.AuthRequest;
import app.transfer.ui.DepositParams;

public final class SubmitClickListener2 implements View.OnClickListener {
    public final AuthRequest component;
    public final DepositFragment fragment;
    public final DepositParams meta;

    @Override
    public final void onClick(View view) {
        DepositFragment fragment = this.fragment;
        DepositParams meta = this.meta;
        AuthRequest component = this.component;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(meta, "$meta");
        Intrinsics.checkNotNullParameter(component, "$component");
        // The popup is dismissed first and the mask is then set visible, so the mask stays over
        // the screen once the popup is gone.
        fragment.getConfirmPopup().dismiss();
        View vMask = fragment.maskView;
        if (vMask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
        vMask.setVisibility(0);
        ApproveHelper authPopupHelper = fragment.authPopupHelper;
        // authPopupHelper must be set on the fragment before any confirm tap; otherwise the tap
        // throws.
        if (authPopupHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authPopupHelper");
            throw null;
        }
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        authPopupHelper.authenticate(requireActivity, meta.account.getPassword(), new AuthResultHandler(fragment, component), new HideMaskAction2(fragment));
    }

    public SubmitClickListener2(DepositFragment customDepositFragment, DepositParams depositMeta, AuthRequest authRequest) {
        this.fragment = customDepositFragment;
        this.meta = depositMeta;
        this.component = authRequest;
    }
}
