/*
 * On click, shows the fragment's loading indicator, then passes a WithdrawCommitCoroutine for the
 * stored WithdrawMeta, with the view lifecycle scope, to d.a.a.a.w0.m.n1.c.u1.
 */
package app.withdraw;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;


public final class WithdrawClickListener implements View.OnClickListener {
    public final ClassicWithdrawFragment owner;
    /**
     * Fixed when TokenBindingObserver builds the listener, so a click commits the token and
     * balance of the latest binding.
     */
    public final WithdrawMeta meta;

    public WithdrawClickListener(ClassicWithdrawFragment classicWithdrawFragment, WithdrawMeta withdrawMeta) {
        this.owner = classicWithdrawFragment;
        this.meta = withdrawMeta;
    }

    @Override
    public final void onClick(View view) {
        ClassicWithdrawFragment fragment = this.owner;
        WithdrawMeta withdrawMeta = this.meta;
        // Loading is shown first, so the indicator is up before the coroutine is handed off.
        fragment.showLoading();
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new WithdrawCommitCoroutine(fragment, withdrawMeta, null), 3, null);
    }
}
