package app.deposit.flow;

import android.view.View;

import app.gas.popup.ApproveHelper;

/**
 * Shows the mask, then opens the password popup. On success the popup runs NftLoadingObserver, and
 * on cancel it runs NftMaskHideAction to hide the mask again.
 */
public final class NftAuthAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final DepositNftFragment fragment;
    public final NftDepositInfo request;

    @Override
    public Object b() {
        DepositNftFragment fragment = this.fragment;
        NftDepositInfo request = this.request;
        fragment.vMask.setVisibility(View.VISIBLE);
        ApproveHelper authPopupHelper = fragment.authPopupHelper;
        q.p.b.r_2 activity = fragment.D0();
        authPopupHelper.showPopup(
                activity,
                request.nftId.request.getPassword(),
                new NftLoadingObserver(fragment, request),
                new NftMaskHideAction(fragment));
        return d.v_2.a;
    }

    public NftAuthAction(DepositNftFragment fragment, NftDepositInfo request) {
        super(0);
        this.fragment = fragment;
        this.request = request;
    }
}
