/*
 * Starts authentication for an add-liquidity transaction. It shows the fragment's mask, then asks
 * authPopupHelper to authenticate with the account password from the confirm data,
 * AuthSuccessHandler as the result callback and HideMaskAction as the other callback.
 */
package app.ui.liquidity;

import android.view.View;

import app.gas.popup.ApproveHelper;
import app.transaction.component.TxComponentAddLiquidity;
import androidx.fragment.app.FragmentActivity;

public final class ShowAuthPopupAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AddLiquidityFragment fragment;
    public final AddLiquidityConfirmData item;
    public final TxComponentAddLiquidity token;

    public ShowAuthPopupAction(AddLiquidityFragment addLiquidityFragment, AddLiquidityConfirmData addLiquidityConfirmData, TxComponentAddLiquidity liquidityToken) {
        super(0);
        this.fragment = addLiquidityFragment;
        this.item = addLiquidityConfirmData;
        this.token = liquidityToken;
    }

    @Override
    public kotlin.Unit invoke() {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        AddLiquidityConfirmData addLiquidityConfirmData = this.item;
        TxComponentAddLiquidity liquidityToken = this.token;
        View view = addLiquidityFragment.vMask;
        // 0 is View.VISIBLE, so the mask is up before the popup opens; of the code here, only
        // HideMaskAction hides it again.
        view.setVisibility(0);
        ApproveHelper approveHelper = addLiquidityFragment.authPopupHelper;
        // requireActivity throws if the fragment is not attached, so this action must run while it
        // is.
        FragmentActivity requireActivity = addLiquidityFragment.requireActivity();
        approveHelper.authenticate(requireActivity, addLiquidityConfirmData.meta.account.getPassword(), new AuthSuccessHandler(addLiquidityFragment, liquidityToken), new HideMaskAction(addLiquidityFragment));
        return kotlin.Unit.INSTANCE;
    }
}
