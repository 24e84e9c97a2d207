/*
 * Starts the NFT withdraw interaction coroutine for NftWithdrawFragment with the fee balance its
 * view model currently holds, scoped to the fragment's view lifecycle.
 */
package app.withdraw;

import android.view.View;

import app.repository.TokenBalance;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PreviewClickListener implements View.OnClickListener {
    public final NftWithdrawFragment fragment;

    public PreviewClickListener(NftWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NftWithdrawFragment fragment = this.fragment;
        TokenBalance feeBalance = fragment.getViewModel().getFeeBalance().getValue();
        // When there is no fee balance yet, the click is ignored.
        if (feeBalance != null) {
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            // The coroutine receives the fee balance as it was read at click time; later changes
            // do not reach it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> WithdrawNftInteractionsCoroutineKt.withdrawNftInteractionsCoroutine(fragment, feeBalance, continuation));
        }
    }
}
