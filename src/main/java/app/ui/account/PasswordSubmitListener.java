/*
 * Click handler on AccountDetailFragment that shows the mask view and runs authenticate with the
 * account password. The first callback, OpenBackupAction, opens the backup screen when it is given
 * true, and HideMaskAction is passed second.
 */
package app.ui.account;

import android.view.View;

import app.gas.popup.ApproveHelper;

import d.b0.c.l;

import org.meltanor.walletv3.database.Account;
import androidx.fragment.app.FragmentActivity;

public final class PasswordSubmitListener implements View.OnClickListener {
    public final AccountDetailFragment fragment;

    public PasswordSubmitListener(AccountDetailFragment accountDetailFragment) {
        this.fragment = accountDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountDetailFragment accountDetailFragment = this.fragment;
        AccountDetailFragment.AccountDetailFragmentCompanion accountDetailFragmentCompanion = AccountDetailFragment.Companion;
        l.e(accountDetailFragment, "this$0");
        // vMask is checked first, so a missing mask view fails the click before the account is
        // looked at.
        View vMask = accountDetailFragment.vMask;
        if (vMask == null) {
            l.l("vMask");
            throw null;
        }
        // 0 is View.VISIBLE; the mask is shown before the popup starts.
        vMask.setVisibility(0);
        ApproveHelper authPopupHelper = accountDetailFragment.getAuthPopupHelper();
        FragmentActivity activity = accountDetailFragment.requireActivity();
        l.d(activity, "requireActivity()");
        Account account = accountDetailFragment.account;
        if (account == null) {
            l.l("account");
            throw null;
        }
        // The same fragment instance goes to both callbacks, so whichever runs acts on this
        // fragment's fields.
        authPopupHelper.authenticate(activity, account.getPassword(), new OpenBackupAction(accountDetailFragment), new HideMaskAction(accountDetailFragment));
    }
}
