/*
 * Click handler for the fast withdraw confirm. It reads the view model's current withdraw input
 * and launches fastWithdrawInteractionsCoroutine with its fee in the fragment view's lifecycle
 * scope. A missing input or fee makes the click do nothing.
 */
package app.withdraw;

import android.view.View;

import app.repository.TokenBalance;
import app.transfer.ui.TransferL2Meta;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmClickListener implements View.OnClickListener {
    public final FastWithdrawFragment fragment;

    @Override
    public final void onClick(View view) {
        TransferL2Meta meta = fragment.getViewModel().getWithdrawInput().getValue();
        TokenBalance fee;
        // No input yet means no fee, which falls through to ignoring the click.
        if (meta == null) {
            fee = null;
        } else {
            fee = meta.fee;
        }
        if (fee != null) {
            // The fee is copied into an effectively final local so the coroutine lambda can
            // capture it.
            TokenBalance finalFee = fee;
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            // launches the block in the view's lifecycle scope
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> FastWithdrawInteractionsCoroutineKt.fastWithdrawInteractionsCoroutine(fragment, finalFee, continuation));
        }
    }

    public ConfirmClickListener(FastWithdrawFragment fragment) {
        this.fragment = fragment;
    }
}
