package app.ui.liquidity;

import android.view.View;

import app.gas.popup.ApproveHelper;
import app.transaction.component.LiquidityToken;
import q.p.b.r_2;

/**
 * Shows the mask (0 is View.VISIBLE) and then opens the auth popup with the account password.
 * Success continues the add flow, and dismissal hides the mask again.
 */
public final class ShowAuthPopupAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final AddLiquidityFragment fragment;
    public final AddLiquidityConfirmData item;
    public final LiquidityToken token;

    public ShowAuthPopupAction(AddLiquidityFragment addLiquidityFragment, AddLiquidityConfirmData addLiquidityConfirmData, LiquidityToken liquidityToken) {
        super(0);
        this.fragment = addLiquidityFragment;
        this.item = addLiquidityConfirmData;
        this.token = liquidityToken;
    }

    @Override
    public Object b() {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        AddLiquidityConfirmData addLiquidityConfirmData = this.item;
        LiquidityToken liquidityToken = this.token;
        View view = addLiquidityFragment.vMask;
        view.setVisibility(0);
        ApproveHelper approveHelper = addLiquidityFragment.authPopupHelper;
        r_2 requireActivity = addLiquidityFragment.D0();
        approveHelper.showAuthPopup(requireActivity, addLiquidityConfirmData.meta.liquidityToken.account.getPassword(), new AuthSuccessHandler(addLiquidityFragment, liquidityToken), new HideMaskAction(addLiquidityFragment));
        return d.v_2.a;
    }
}
