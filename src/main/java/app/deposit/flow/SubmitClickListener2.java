package app.deposit.flow;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.gas.popup.ApproveHelper;
import app.transaction.component.AuthRequest;

/**
 * Confirm button of the deposit popup. It closes the popup, keeps the screen masked, then asks for
 * authorization using the wallet's password.
 */
public final class SubmitClickListener2 implements View.OnClickListener {
    public final AuthRequest component;
    public final CustomDepositFragment fragment;
    public final DepositMeta meta;

    @Override
    public final void onClick(View view) {
        CustomDepositFragment fragment = this.fragment;
        DepositMeta meta = this.meta;
        AuthRequest component = this.component;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(meta, "$meta");
        Intrinsics.checkNotNullParameter(component, "$component");
        // The popup is dismissed first and the mask shown after, so the screen stays covered while
        // authorization runs.
        fragment.getConfirmPopup().dismiss();
        View vMask = fragment.vMask;
        if (vMask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
        vMask.setVisibility(0);
        ApproveHelper authPopupHelper = fragment.authPopupHelper;
        if (authPopupHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authPopupHelper");
            throw null;
        }
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // On success the first callback gets the fragment and the validated request. The second
        // callback receives the dismiss.
        authPopupHelper.authorize(requireActivity, meta.wallet.getPassword(), new AuthorizedCallback(fragment, component), new AuthDismissCallback(fragment));
    }

    public SubmitClickListener2(CustomDepositFragment customDepositFragment, DepositMeta depositMeta, AuthRequest authRequest) {
        this.fragment = customDepositFragment;
        this.meta = depositMeta;
        this.component = authRequest;
    }
}
