/*
 * Click handler on DepositNftFragment that submits the NFT deposit described by the current
 * confirm metadata. It first shows a dialog and then hands the work off with the IO dispatcher.
 */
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
        DepositNftMetaData nftDepositRequest = fragment.confirmPopup;
        // Submitting needs filled-in metadata; without it the user gets a short toast and nothing
        // else happens.
        if (nftDepositRequest == null) {
            fragment.showToast(R.string.please_fill_in_correct_data, 0);
            return;
        }
        fragment.showDialog(true, null);
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
        // The request read at click time is captured in DepositNftInteraction, so reassigning
        // confirmPopup afterwards does not change this submission.
        d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlinx.coroutines.Dispatchers.getIO(), 0, new DepositNftInteraction(fragment, nftDepositRequest), 2, null);
    }
    public SubmitClickListener(DepositNftFragment depositNftFragment) {
        this.fragment = depositNftFragment;
    }
}
