package app.withdraw;

import android.view.View;

import app.ui.loadlist.BaseFragment;

/**
 * Starts the withdraw for the meta captured when the button was bound.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public final ClassicWithdrawFragment owner;
    public final WithdrawMeta meta;

    public WithdrawClickListener(ClassicWithdrawFragment classicWithdrawFragment, WithdrawMeta withdrawMeta) {
        this.owner = classicWithdrawFragment;
        this.meta = withdrawMeta;
    }

    @Override
    public final void onClick(View view) {
        ClassicWithdrawFragment fragment = this.owner;
        WithdrawMeta withdrawMeta = this.meta;
        // Progress is shown before the coroutine starts, so it is visible while the withdraw runs.
        BaseFragment.showProgress$default(fragment, false, null, 3, null);
        q.s.w_2 lifecycleOwner = fragment.P();
        // The coroutine runs in the scope taken from the fragment's P().
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new WithdrawCoroutine(fragment, withdrawMeta, null), 3, null);
    }
}
