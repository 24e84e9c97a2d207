/*
 * Click handler for the swap confirmation step. It dismisses the fragment's popup, makes the mask
 * view visible, then asks the approve helper to authenticate with the password of the quote's
 * account. A successful result goes to AuthSuccessHandler together with the captured component,
 * and dismissal hides the mask again through HideMaskOnDismiss.
 */
package app.swap.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.component.TxComponentSwap;
import app.gas.popup.ApproveHelper;

public final class ConfirmClickListener implements View.OnClickListener {

    public final SwapFragment fragment;
    public final SwapQuote confirmData;
    public final TxComponentSwap component;

    public ConfirmClickListener(SwapFragment swapFragment, SwapQuote swapQuote, TxComponentSwap component) {
        this.fragment = swapFragment;
        this.confirmData = swapQuote;
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        SwapFragment this$0 = fragment;
        SwapQuote confirmData = this.confirmData;
        TxComponentSwap component = this.component;
        int i = SwapFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(confirmData, "$confirmData");
        Intrinsics.checkNotNullParameter(component, "$component");
        // The popup is dismissed before either field is checked, so a missing vMask or
        // authPopupHelper still leaves the popup closed when the exception is thrown.
        this$0.getPopupWindow().dismiss();
        View view2 = this$0.vMask;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
            ApproveHelper approveHelper = this$0.authPopupHelper;
            if (approveHelper != null) {
                FragmentActivity requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The password is reached through confirmData.meta.layerBalance.account; a null
                // anywhere in that chain throws here, after the mask has already been shown.
                approveHelper.authenticate(requireActivity, confirmData.meta.layerBalance.account.getPassword(), new AuthSuccessHandler(this$0, component), new HideMaskOnDismiss(this$0));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("authPopupHelper");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
