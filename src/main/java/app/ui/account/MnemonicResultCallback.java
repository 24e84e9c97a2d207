/*
 * Activity result contract that opens MnemonicVerificationV2Fragment in a
 * FragmentContainerActivity, passing the MnemonicParam under the "param" key, and turns the
 * returned code into a Boolean.
 */
package app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

final public class MnemonicResultCallback extends ActivityResultContract<MnemonicParam, Boolean> {

    public final MnemonicGenerateFragment fragment;

    @Override
    public Intent createIntent(Context context, MnemonicParam obj) {
        MnemonicParam mnemonicParam = (MnemonicParam) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mnemonicParam, "input");
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", mnemonicParam);
        return FragmentContainerActivity.Companion.createIntent(context, Reflection.getOrCreateKotlinClass(MnemonicVerificationV2Fragment.class), bundle);
    }

    @Override
    public Boolean parseResult(int i, Intent intent) {
        // Only RESULT_OK (-1) counts as success. In that case parsing also sets the host's result
        // to OK, finishes the host, and returns true. Any other code returns false and leaves the
        // activity open.
        if (i == -1) {
            // Because of the instanceof check, other host types still finish, only without the
            // no-animation finish action.
            if (this.fragment.requireActivity() instanceof FragmentContainerActivity) {
                ((FragmentContainerActivity) this.fragment.requireActivity()).setFinishAction(new NoAnimationAction(this.fragment), false);
            }
            this.fragment.requireActivity().setResult(-1);
            this.fragment.requireActivity().finish();
            return true;
        }
        return false;
    }

    public MnemonicResultCallback(MnemonicGenerateFragment fragment) {
        this.fragment = fragment;
    }
}
