/*
 * Opens the detail screen for one account when its row is tapped. The fragment and the Account are
 * fixed at construction. onClick takes the host activity from requireActivity() and starts
 * FragmentContainerActivity with AccountDetailFragment as the target KClass and the account in the
 * bundle.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import app.ui.account.AccountDetailFragment;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.database.Account;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.reflect.KClass;

public final class AccountDetailClickListener implements View.OnClickListener {
    public final Account account;
    public final AccountManagementFragment fragment;

    public AccountDetailClickListener(AccountManagementFragment accountManagementFragment, Account account) {
        this.fragment = accountManagementFragment;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Account account = this.account;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(account, "$item");
        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when the click arrives.
        FragmentActivity activity = fragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        d.b0.c.l.e(activity, "activity");
        d.b0.c.l.e(account, "account");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        KClass kClass = d.b0.c.z_2.a(AccountDetailFragment.class);
        Bundle bundle = new Bundle();
        // The account travels to the detail screen in the bundle under the key "account".
        bundle.putParcelable("account", account);
        launcher.start(activity, kClass, bundle);
    }
}
