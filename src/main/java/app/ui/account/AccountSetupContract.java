package app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

public final class AccountSetupContract extends q.a.e.f.a {
    public final ImportWalletOptionFragment fragment;

    @Override
    public Intent a(Context context, Object obj) {
        MnemonicParam mnemonicParam = (MnemonicParam) obj;
        d.b0.c.l.e(context, "context");
        d.b0.c.l.e(mnemonicParam, "input");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        d.a.c fragmentClass = d.b0.c.z_2.a(ImportPrivateKeyFragment.class);
        Bundle bundle = new Bundle();
        // The hosted ImportPrivateKeyFragment must read its input under this same "param" key.
        bundle.putParcelable("param", mnemonicParam);
        return launcher.createIntent(context, fragmentClass, bundle);
    }

    @Override
    public Object c(int i, Intent intent) {
        Boolean bool = Boolean.FALSE;
        // Only -1 (RESULT_OK) counts; the returned Intent is never read.
        if (i == -1) {
            // Only a FragmentContainerActivity host gets the finish action that skips the
            // transition.
            if ((this.fragment.D0() instanceof FragmentContainerActivity)) {
                ((FragmentContainerActivity) this.fragment.D0()).setFinishAction(new SetupTransitionAction(this.fragment), false);
            }
            // RESULT_OK is passed on to this host's own caller before the host finishes.
            this.fragment.D0().setResult(-1);
            this.fragment.D0().finish();
            bool = Boolean.TRUE;
        }
        return bool;
    }

    public AccountSetupContract(ImportWalletOptionFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
