package app.ui.account;

import android.os.Bundle;

import java.util.Objects;

import d.b0.c.l;
import d.b0.c.m_2;
import d.b0.c.z_2;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.database.Account;

/**
 * Receives the authentication outcome; it opens MnemonicBackupFragment only on true, and false
 * does nothing.
 */
public final class OpenBackupAction extends m_2 implements d.b0.b.l {
    public final AccountDetailFragment this$0;

    public OpenBackupAction(AccountDetailFragment accountDetailFragment) {
        super(1);
        this.this$0 = accountDetailFragment;
    }

    @Override
    public Object f(Object obj) {
        // Unboxing the outcome throws a NullPointerException if it is null.
        if ((Boolean) obj) {
            MnemonicBackupFragment.FragmentCompanion fragmentCompanion = MnemonicBackupFragment.Companion;
            q.p.b.r_2 activity = this.this$0.D0();
            l.d(activity, "requireActivity()");
            Account account = this.this$0.account;
            if (account == null) {
                l.l("account");
                throw null;
            }
            Objects.requireNonNull(fragmentCompanion);
            l.e(activity, "activity");
            l.e(account, "account");
            FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
            d.a.c fragmentClass = z_2.a(MnemonicBackupFragment.class);
            Bundle bundle = new Bundle();
            // The account goes into the bundle under the key "account".
            bundle.putParcelable("account", account);
            launcher.start(activity, fragmentClass, bundle);
        }
        return d.v_2.a;
    }
}
