package app.withdraw;

import android.view.View;

import app.repository.TokenBalance;

public final class PreviewClickListener implements View.OnClickListener {
    public final NftWithdrawFragment fragment;

    public PreviewClickListener(NftWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NftWithdrawFragment fragment = this.fragment;
        TokenBalance feeBalance = fragment.getViewModel().x.d();
        // Nothing happens until x holds a TokenBalance.
        if (feeBalance != null) {
            q.s.w_2 viewLifecycleOwner = fragment.P();
            // The fee present at click time goes to WithdrawNftInteractionsCoroutine.
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(viewLifecycleOwner), null, 0, new WithdrawNftInteractionsCoroutine(fragment, feeBalance, null), 3, null);
        }
    }
}
