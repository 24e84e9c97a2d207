package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.activity.FragmentContainerActivity;

/**
 * Contract that launches MnemonicGenerateFragment; on success it finishes the host
 * activity and returns true.
 */
public final class FragmentLaunchContract extends ActivityResultContract<MnemonicParam, Boolean> {

    /**
     * Fragment whose activity is finished when the launched screen reports success.
     */
    public final PwdSetupFragment host;

    /**
     * @param input the input value.
     * @param context Context.
     * @return Intent.
     */
    @NotNull
    @Override
    public Intent createIntent(@NotNull final Context context, final MnemonicParam input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        final FragmentContainerActivity.Launcher companion = FragmentContainerActivity.Companion;
        final KClass<MnemonicGenerateFragment> fragmentClass =
                Reflection.getOrCreateKotlinClass(MnemonicGenerateFragment.class);
        final Bundle args = new Bundle();
        // The input is passed as a Parcelable under the "param" key of the fragment arguments.
        args.putParcelable("param", input);
        return companion.createIntent(context, fragmentClass, args);
    }

    /**
     * Convert result obtained from {@link ActivityResultContract#createIntent(Context, Object)}
     * to an output value.
     *
     * @param resultCode code returned by {@link Activity#setResult(int, Intent)}. Callers should
     *                   prefer to compare this to {@link Activity#RESULT_OK} or
     *                   {@link Activity#RESULT_CANCELED}
     *                   instead of using the raw int to ensure compatibility with Activities which return
     *                   arbitrary result codes, e.g. from {@link Activity#RESULT_FIRST_USER}
     *                   and onwards.
     * @param intent     Optional intent representing data returned by the launched activity
     *                   (or null).
     * @return an output value derived from the <code>resultCode</code> and <code>intent</code>.
     */
    @Override
    public Boolean parseResult(final int resultCode, final Intent intent) {
        // Any other result code, including RESULT_CANCELED, leaves the host open and yields false.
        if (resultCode == Activity.RESULT_OK) {
            // The finish action is set only when the host is in a FragmentContainerActivity. The
            // finish below runs in either case.
            if (this.host.requireActivity() instanceof FragmentContainerActivity) {
                ((FragmentContainerActivity) this.host.requireActivity())
                        .setFinishAction(new ReviewTransitionAction(this.host), false);
            }
            // requireActivity throws if the host is no longer attached when the result arrives.
            this.host.requireActivity().finish();
            return true;
        }
        return false;
    }

    public FragmentLaunchContract(PwdSetupFragment host) { super(); this.host = host; }
}
