/*
 * One-argument function called with a Boolean: on true it opens MnemonicBackupFragment in
 * FragmentContainerActivity for the AccountDetailFragment's account, and on false it does nothing.
 * PasswordSubmitListener passes it as the first callback to authenticate.
 */
package app.ui.account;

import android.os.Bundle;

import java.util.Objects;

import d.b0.c.l;
import d.b0.c.z_2;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.database.Account;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenBackupAction extends Lambda implements Function1 {
    public final AccountDetailFragment this$0;

    public OpenBackupAction(AccountDetailFragment accountDetailFragment) {
        super(1);
        this.this$0 = accountDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is unboxed directly, so it must be a non-null Boolean; anything else fails
        // at the cast or the unboxing.
        if ((Boolean) obj) {
            FragmentActivity activity = this.this$0.requireActivity();
            l.d(activity, "requireActivity()");
            Account account = this.this$0.account;
            // The account is read at call time, so it must still be set on the fragment when the
            // callback runs, or the call ends in an exception.
            if (account == null) {
                l.l("account");
                throw null;
            }
            l.e(activity, "activity");
            l.e(account, "account");
            FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
            KClass fragmentClass = z_2.a(MnemonicBackupFragment.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("account", account);
            launcher.start(activity, fragmentClass, bundle);
        }
        // Unit.INSTANCE is returned on both branches because Function1 must yield a value.
        return Unit.INSTANCE;
    }
}
