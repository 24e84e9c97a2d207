/*
 * Activity result contract that opens ImportPrivateKeyFragment inside FragmentContainerActivity
 * with a MnemonicParam under the bundle key "param". It turns the returned result code into a
 * Boolean. On success it also closes the host activity of the owning ImportWalletOptionFragment.
 */
package app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.reflect.KClass;

public final class AccountSetupContract extends ActivityResultContract<MnemonicParam, Boolean> {
    /**
     * parseResult calls requireActivity on this fragment, so it must still be attached when a
     * result comes back.
     */
    public final ImportWalletOptionFragment fragment;

    @Override
    public Intent createIntent(Context context, MnemonicParam obj) {
        MnemonicParam mnemonicParam = (MnemonicParam) obj;
        d.b0.c.l.e(context, "context");
        d.b0.c.l.e(mnemonicParam, "input");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        KClass fragmentClass = d.b0.c.z_2.a(ImportPrivateKeyFragment.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", mnemonicParam);
        return launcher.createIntent(context, fragmentClass, bundle);
    }

    @Override
    public Boolean parseResult(int i, Intent intent) {
        Boolean bool = Boolean.FALSE;
        // -1 is Activity.RESULT_OK. Any other code, cancel included, returns false and leaves the
        // host activity open.
        if (i == -1) {
            // The finish action that turns off the exit animation is installed only when the host
            // really is a FragmentContainerActivity.
            if ((this.fragment.requireActivity() instanceof FragmentContainerActivity)) {
                ((FragmentContainerActivity) this.fragment.requireActivity()).setFinishAction(new SetupTransitionAction(this.fragment), false);
            }
            // The OK code is set before finish so that whoever started this host activity also
            // receives it.
            this.fragment.requireActivity().setResult(-1);
            this.fragment.requireActivity().finish();
            bool = Boolean.TRUE;
        }
        return bool;
    }

    public AccountSetupContract(ImportWalletOptionFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
