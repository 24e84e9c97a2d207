/*
 * Click handler for the fast withdraw confirm action. Each click starts fastWithdrawConfirm for
 * the fragment and the TransferL2Meta captured at construction, so every click on this listener
 * works with that same model object.
 */
package app.withdraw;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.transfer.ui.TransferL2Meta;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LifecycleLaunchClickListener implements View.OnClickListener {
    public final FastWithdrawFragment fragment;
    public final TransferL2Meta model;

    public LifecycleLaunchClickListener(FastWithdrawFragment fastWithdrawFragment, TransferL2Meta transferL2Meta) {
        this.fragment = fastWithdrawFragment;
        this.model = transferL2Meta;
    }

    @Override
    public final void onClick(View view) {
        FastWithdrawFragment fragment = this.fragment;
        TransferL2Meta model = this.model;
        // The view's lifecycle owner is used rather than the fragment's, so the launched job is
        // cancelled when the fragment's view is destroyed.
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // EmptyCoroutineContext adds nothing to the context, so the coroutine runs on the
        // lifecycle scope's own dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FastWithdrawConfirmCoroutineKt.fastWithdrawConfirm(fragment, model, continuation));
    }
}
