package app.deposit.flow;

import android.view.View;

import org.meltanor.walletv3.R;

import app.ui.loadlist.BaseFragment;

public final class SubmitClickListener implements View.OnClickListener {
    public final DepositNftFragment fragment;
    @Override
    public final void onClick(View v) {
        DepositNftFragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        NftDepositRequest nftDepositRequest = fragment.confirmPopup;
        // Without a filled request, only a toast is shown: no progress indicator and no
        // submission.
        if (nftDepositRequest == null) {
            BaseFragment.showToast$default(fragment, R.string.please_fill_in_correct_data, 0, 2, null);
            return;
        }
        BaseFragment.showProgress$default(fragment, false, null, 3, null);
        q.s.w_2 viewLifecycleOwner = fragment.P();
        d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
        // The block receives the request read above, so later changes to confirmPopup do not alter
        // this submission.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(viewLifecycleOwner), m.a.q0.b, 0, new DepositSubmitBlock(fragment, nftDepositRequest, null), 2, null);
    }
    public SubmitClickListener(DepositNftFragment depositNftFragment) {
        this.fragment = depositNftFragment;
    }
}
