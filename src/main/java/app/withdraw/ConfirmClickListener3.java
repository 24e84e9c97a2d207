package app.withdraw;

import android.view.View;

import app.repository.TokenBalance;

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
        int companion = ClassicWithdrawFragment.Companion;
        // Nothing happens until submitState holds a WithdrawMeta with a fee.
        WithdrawMeta meta = fragment.getViewModel().submitState.d();
        TokenBalance feeTokenBalance = meta == null ? null : meta.fee;
        if (feeTokenBalance != null) {
            q.s.w_2 viewLifecycleOwner = fragment.P();
            // The fee read at click time is what ClassicWithdrawCoroutine receives; later
            // submitState changes do not reach it.
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(viewLifecycleOwner), null, 0, new ClassicWithdrawCoroutine(fragment, feeTokenBalance, null), 3, null);
        }
    }
}
