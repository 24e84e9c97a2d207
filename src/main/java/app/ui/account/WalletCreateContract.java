/*
 * Activity result contract used by PwdSetupFragment. It opens ImportWalletOptionFragment in a
 * FragmentContainerActivity, passing the MnemonicParam under "param", and maps the returned code
 * to a Boolean.
 */
package app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

public final class WalletCreateContract extends ActivityResultContract<MnemonicParam, Boolean> {

    public final PwdSetupFragment fragment;

    @Override
    public Intent createIntent(Context context, MnemonicParam obj) {
        MnemonicParam mnemonicParam = (MnemonicParam) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mnemonicParam, "input");
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", mnemonicParam);
        return FragmentContainerActivity.Companion.createIntent(context, Reflection.getOrCreateKotlinClass(ImportWalletOptionFragment.class), bundle);
    }

    @Override
    public Boolean parseResult(int i, Intent intent) {
        // On RESULT_OK (-1) the host is given a transition finish action, is finished, and true is
        // returned; any other code gives false. The host is cast to FragmentContainerActivity
        // without a check, so any other host type throws ClassCastException.
        if (i == -1) {
            ((FragmentContainerActivity) this.fragment.requireActivity()).setFinishAction(new OverridePendingTransitionAction(this.fragment), false);
            this.fragment.requireActivity().finish();
            return true;
        }
        return false;
    }

    public WalletCreateContract(PwdSetupFragment fragment) {
        this.fragment = fragment;
    }
}
