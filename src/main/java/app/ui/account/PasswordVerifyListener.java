/*
 * Click handler on AccountDetailFragment that shows the mask view and authenticates against the
 * account password, with OpenAccountScreenFunction and HideMaskCallback as the callbacks. It
 * differs from PasswordCheckListener and PasswordSubmitListener only in those two callbacks.
 */
package app.ui.account;

import android.view.View;

import app.gas.popup.ApproveHelper;

import d.b0.c.l;

import org.meltanor.walletv3.database.Account;
import androidx.fragment.app.FragmentActivity;

public final class PasswordVerifyListener implements View.OnClickListener {
    public final AccountDetailFragment fragment;

    public PasswordVerifyListener(AccountDetailFragment accountDetailFragment) {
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
        // 0 is View.VISIBLE; the mask is shown before authentication begins and is not hidden
        // here.
        vMask.setVisibility(0);
        ApproveHelper authPopupHelper = accountDetailFragment.getAuthPopupHelper();
        FragmentActivity activity = accountDetailFragment.requireActivity();
        l.d(activity, "requireActivity()");
        Account account = accountDetailFragment.account;
        if (account == null) {
            l.l("account");
            throw null;
        }
        // account.getPassword() is read at click time, so the check uses whatever account the
        // fragment holds at that moment.
        authPopupHelper.authenticate(activity, account.getPassword(), new OpenAccountScreenFunction(accountDetailFragment), new HideMaskCallback(accountDetailFragment));
    }
}
