/*
 * Handles the submit button of ClassicWithdrawFragment: when the view model's current submit state
 * has a fee, it starts selectFeeToken in a coroutine tied to the fragment's view lifecycle.
 */
package app.withdraw;

import android.view.View;

import app.repository.TokenBalance;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 提交按钮
 */
public final class ConfirmClickListener3 implements View.OnClickListener {
    public final ClassicWithdrawFragment fragment;
    public ConfirmClickListener3(ClassicWithdrawFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClassicWithdrawFragment fragment = this.fragment;
        WithdrawMeta meta = fragment.getViewModel().getSubmitState().getValue();
        TokenBalance feeTokenBalance = meta == null ? null : meta.fee;
        // With no submit state, or a state without a fee, the click does nothing.
        if (feeTokenBalance != null) {
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            // The lifecycle scope cancels the coroutine when the fragment's view is destroyed;
            // feeTokenBalance is captured as it was read at click time.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ClassicWithdrawCoroutineKt.selectFeeToken(fragment, feeTokenBalance, continuation));
        }
    }
}
