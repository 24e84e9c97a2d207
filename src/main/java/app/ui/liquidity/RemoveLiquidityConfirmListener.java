package app.ui.liquidity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.transaction.component.TxComponentRemoveLiquidity;
import app.gas.popup.ApproveHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on confirm, raising vMask before approval starts, and always returns Unit.
 */
public final class RemoveLiquidityConfirmListener extends Lambda implements Function0 {

    public final RemoveLiquidityFragment fragment;

    public final TxComponentRemoveLiquidity onConfirmed;

    public final RemoveLiquidityConfirmData walletSession;

    public RemoveLiquidityConfirmListener(RemoveLiquidityFragment removeLiquidityFragment, RemoveLiquidityConfirmData walletSession, TxComponentRemoveLiquidity txComponentRemoveLiquidity) {
        super(0);
        this.fragment = removeLiquidityFragment;
        this.walletSession = walletSession;
        this.onConfirmed = txComponentRemoveLiquidity;
    }

    @Override
    public Object invoke() {
        this.fragment.vMask.setVisibility(View.VISIBLE);
        ApproveHelper authPopupHelper = this.fragment.authPopupHelper;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        // The password comes from the layer balance token of walletSession. Success hands
        // onConfirmed to ConfirmSuccessAction, and failure goes to ConfirmFailureAction.
        authPopupHelper.approve(requireActivity, this.walletSession.meta.layerBalance.token.getPassword(), new ConfirmSuccessAction(this.fragment, this.onConfirmed), new ConfirmFailureAction(this.fragment));
        return Unit.INSTANCE;
    }
}
