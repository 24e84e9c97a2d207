/*
 * Click handler on AccountDetailFragment that shows the mask view, then asks authPopupHelper to
 * authenticate against the stored account password, with StartLoadingFunction and HideMaskLambda
 * as the two callbacks.
 */
package app.ui.account;

import android.view.View;

import app.gas.popup.ApproveHelper;

import d.b0.c.l;

import org.meltanor.walletv3.database.Account;
import androidx.fragment.app.FragmentActivity;

public final class PasswordCheckListener implements View.OnClickListener {
    public final AccountDetailFragment fragment;

    public PasswordCheckListener(AccountDetailFragment accountDetailFragment) {
        this.fragment = accountDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountDetailFragment accountDetailFragment = this.fragment;
        AccountDetailFragment.AccountDetailFragmentCompanion accountDetailFragmentCompanion = AccountDetailFragment.Companion;
        l.e(accountDetailFragment, "this$0");
        View vMask = accountDetailFragment.vMask;
        if (vMask == null) {
            l.l("vMask");
            throw null;
        }
        // 0 is View.VISIBLE, so the mask appears before the popup opens; this listener never hides
        // it again.
        vMask.setVisibility(0);
        ApproveHelper authPopupHelper = accountDetailFragment.getAuthPopupHelper();
        FragmentActivity activity = accountDetailFragment.requireActivity();
        l.d(activity, "requireActivity()");
        Account account = accountDetailFragment.account;
        // Both vMask and account must already be set; either one being null ends the click in an
        // exception before authenticate is called.
        if (account == null) {
            l.l("account");
            throw null;
        }
        authPopupHelper.authenticate(activity, account.getPassword(), new StartLoadingFunction(accountDetailFragment), new HideMaskLambda(accountDetailFragment));
    }
}
