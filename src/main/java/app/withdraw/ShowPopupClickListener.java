/*
 * Opens the gas-fee popup for FastWithdrawFragment. A click shows the mask, then builds a GasPopup
 * from the view model's fee options, fee token and fee amount, with confirm, dismiss and cancel
 * callbacks. The popup is shown at the bottom (gravity 80) of the activity's content view.
 */
package app.withdraw;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.gas.popup.GasPopup;

import kotlin.jvm.internal.Intrinsics;

public final class ShowPopupClickListener implements View.OnClickListener {
    public final FastWithdrawFragment fragment;

    public ShowPopupClickListener(FastWithdrawFragment fastWithdrawFragment) {
        this.fragment = fastWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        FastWithdrawFragment fragment = this.fragment;
        View content = fragment.requireActivity().getWindow().findViewById(android.R.id.content);
        // If the window has no content view, the click does nothing and the mask is not shown.
        if (content != null) {
            View vMask = fragment.vMask;
            if (vMask == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                throw null;
            }
            vMask.setVisibility(0);
            GasPopup gasPopup = GasPopup.INSTANCE;
            // The popup's coroutine scope comes from the view lifecycle owner, so its work follows
            // the fragment's view lifecycle rather than the fragment's own.
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            gasPopup.create(LifecycleOwnerKt.getLifecycleScope(owner), fragment, fragment.getViewModel().feeOptions,
                    fragment.getViewModel().feeToken, fragment.getViewModel().feeAmount, new GasConfirmLambda(fragment),
                    new GasDismissLambda(fragment), GasCancelLambda.INSTANCE)
                    .showAtLocation(content, 80, 0, 0);
        }
    }
}
