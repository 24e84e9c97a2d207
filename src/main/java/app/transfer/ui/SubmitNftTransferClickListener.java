/*
 * Click handler on the L2 transfer fragment that starts a ConfirmTransferCoroutine for the
 * TransferL2Meta captured when the listener was built.
 */
package app.transfer.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitNftTransferClickListener implements View.OnClickListener {
    public final TransferL2Fragment fragment;
    public final TransferL2Meta nft;

    @Override
    public final void onClick(View v) {
        TransferL2Fragment transferHandle = this.fragment;
        // The meta is fixed at construction, so each click confirms that same transfer; a new
        // listener is needed when the transfer changes.
        TransferL2Meta meta = this.nft;
        TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;
        Intrinsics.checkNotNullParameter(transferHandle, "this$0");
        // The view lifecycle scope cancels the coroutine when the fragment's view is destroyed.
        LifecycleOwner mLifecycleOwner = transferHandle.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(mLifecycleOwner, "viewLifecycleOwner");
        // Launches the transfer confirmation in the view's lifecycle scope
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(mLifecycleOwner), null, 0, new ConfirmTransferCoroutine(transferHandle, meta), 3, null);
    }

    public SubmitNftTransferClickListener(TransferL2Fragment nftFragment, TransferL2Meta account) {
        this.fragment = nftFragment;
        this.nft = account;
    }
}
