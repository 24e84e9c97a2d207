/*
 * Kotlin Function0 run when removal is confirmed, holding the fragment, the confirm data and the
 * removal transaction component. Invoking it first shows the fragment's mask and then asks the
 * fragment's ApproveHelper to authenticate with the account password from the confirm data. The
 * transaction component goes only into the ConfirmationLambda callback, and a RemoveMaskGoneAction
 * for the fragment is the second callback.
 */
package app.ui.liquidity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.transaction.component.TxComponentRemoveLiquidity;
import app.gas.popup.ApproveHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveLiquidityConfirmListener extends Lambda<Unit> implements Function0<Unit> {

    public final RemoveLiquidityFragment fragment;

    public final TxComponentRemoveLiquidity onConfirmed;

    public final RemoveLiquidityConfirmData walletSession;

    public RemoveLiquidityConfirmListener(RemoveLiquidityFragment removeLiquidityFragment, RemoveLiquidityConfirmData walletSession, TxComponentRemoveLiquidity txComponentRemoveLiquidity) {
        // Passes arity 0 to Lambda, matching Function0's no-argument invoke.
        super(0);
        this.fragment = removeLiquidityFragment;
        this.walletSession = walletSession;
        this.onConfirmed = txComponentRemoveLiquidity;
    }

    @Override
    public Unit invoke() {
        // The mask is shown before authentication starts and this listener never hides it, so
        // hiding it is left to the callbacks.
        this.fragment.vMask.setVisibility(View.VISIBLE);
        ApproveHelper authPopupHelper = this.fragment.authPopupHelper;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        // The password is reached through meta, layerBalance and account, so all of these must be
        // non-null when the listener runs.
        authPopupHelper.authenticate(requireActivity, this.walletSession.meta.layerBalance.account.getPassword(), new ConfirmationLambda(this.fragment, this.onConfirmed), new RemoveMaskGoneAction(this.fragment));
        return Unit.INSTANCE;
    }
}
