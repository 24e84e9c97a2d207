/*
 * On click, reads the fee from the view model's transfer status and, if there is one, launches
 * NftFeeSetupCoroutine with the fragment and that fee. If the fee is null, the tap does nothing.
 */
package app.transfer.ui;

import android.view.View;

import app.repository.TokenBalance;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TransferConfirmClickListener implements View.OnClickListener {
    public final TransferNftL2Fragment fragment;

    public TransferConfirmClickListener(TransferNftL2Fragment transferNftL2Fragment) {
        this.fragment = transferNftL2Fragment;
    }

    @Override
    public final void onClick(View view) {
        TransferNftL2Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        TokenBalance value = fragment.getViewModel().getTransferStatus().getValue();
        if (value != null) {
            // The coroutine runs in the view lifecycle scope, which cancels it when the fragment's
            // view is destroyed, so the work does not outlive the screen.
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new NftFeeSetupCoroutine(fragment, value).invoke(scope, continuation));
        }
    }
}
