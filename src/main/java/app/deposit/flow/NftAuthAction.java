/*
 * Function0 action that puts up the DepositNftFragment's vMask and starts
 * ApproveHelper.authenticate with the host activity and the password of the request's account. It
 * passes NftLoadingObserver, which starts the deposit work when given true, and NftMaskHideAction,
 * which hides the mask again.
 */
package app.deposit.flow;

import android.view.View;

import app.gas.popup.ApproveHelper;

public final class NftAuthAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final DepositNftFragment fragment;
    public final DepositNftConfirmData request;

    @Override
    public kotlin.Unit invoke() {
        DepositNftFragment fragment = this.fragment;
        DepositNftConfirmData request = this.request;
        // The mask goes up before the prompt; NftMaskHideAction takes it down.
        fragment.vMask.setVisibility(View.VISIBLE);
        ApproveHelper authPopupHelper = fragment.authPopupHelper;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        authPopupHelper.authenticate(
                activity,
                request.meta.account.getPassword(),
                new NftLoadingObserver(fragment, request),
                new NftMaskHideAction(fragment));
        return kotlin.Unit.INSTANCE;
    }

    public NftAuthAction(DepositNftFragment fragment, DepositNftConfirmData request) {
        super(0);
        this.fragment = fragment;
        this.request = request;
    }
}
