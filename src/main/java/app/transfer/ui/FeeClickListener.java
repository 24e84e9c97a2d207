/*
 * On click, reads the fee TokenBalance from the view model's current transfer form. When a fee is
 * present, it launches a coroutine in the view lifecycle scope that runs
 * TransferL2FeeLoadContinuationKt.loadFeeTokens for the fragment and that fee.
 */
package app.transfer.ui;

import android.view.View;

import app.repository.TokenBalance;
import d.b0.c.l;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FeeClickListener implements View.OnClickListener {
    public final TransferL2Fragment fragment;

    public FeeClickListener(TransferL2Fragment transferL2Fragment) {
        this.fragment = transferL2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenBalance tokenBalance;
        TransferL2Fragment transferL2Fragment = this.fragment;
        TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;
        l.e(transferL2Fragment, "this$0");
        TransferL2Meta meta = transferL2Fragment.getViewModel().getTransferForm().getValue();
        // When there is no form value, or the form has no fee, the click does nothing.
        if (meta == null) {
            tokenBalance = null;
        } else {
            tokenBalance = meta.fee;
        }
        if (tokenBalance != null) {
            // The lambda below cannot capture the reassigned tokenBalance variable, so the balance
            // is copied to an effectively final local.
            TokenBalance finalBalance = tokenBalance;
            LifecycleOwner lifecycleOwner = transferL2Fragment.getViewLifecycleOwner();
            l.d(lifecycleOwner, "viewLifecycleOwner");
            // The empty context adds nothing, so the lifecycle scope's own context applies.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> TransferL2FeeLoadContinuationKt.loadFeeTokens(transferL2Fragment, finalBalance, continuation));
        }
    }
}
