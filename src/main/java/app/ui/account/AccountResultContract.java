/*
 * Activity result contract that opens ChangePasswordFragment inside FragmentContainerActivity for
 * the account held by an AccountDetailFragment, then reads an Account back from the returned
 * Intent.
 */
package app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import d.b0.c.l;
import d.b0.c.z_2;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.database.Account;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.reflect.KClass;

public final class AccountResultContract extends ActivityResultContract<Account, Account> {
    public final AccountDetailFragment fragment;

    public AccountResultContract(AccountDetailFragment accountDetailFragment) {
        super();
        this.fragment = accountDetailFragment;
    }

    @Override
    public Intent createIntent(Context context, Account obj) {
        Account account = (Account) obj;
        l.e(context, "context");
        l.e(account, "input");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        KClass fragmentClass = z_2.a(ChangePasswordFragment.class);
        Bundle bundle = new Bundle();
        // The bundle is built from the owning fragment's account field, so that field must be set
        // before launching; a null value ends the call with an exception instead of an Intent.
        Account currentAccount = this.fragment.account;
        if (currentAccount == null) {
            l.l("account");
            throw null;
        }
        bundle.putParcelable("account", currentAccount);
        return launcher.createIntent(context, fragmentClass, bundle);
    }

    @Override
    public Account parseResult(int i, Intent intent) {
        // The result code is never checked, so any returned Intent is read for the result_account
        // extra; only a missing Intent gives null.
        if (intent == null) {
            return null;
        }
        return (Account) intent.getParcelableExtra("result_account");
    }
}
