/*
 * Activity result contract that opens the mnemonic import screen inside FragmentContainerActivity
 * with a MnemonicParam and turns the result code into a Boolean. On success it also ends the
 * import wallet option screen's own activity with RESULT_OK, so a completed import closes both
 * screens.
 */
package app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.meltanor.walletv3.activity.FragmentContainerActivity;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ImportKeyContract extends ActivityResultContract<MnemonicParam, Boolean> {
  @NotNull
  public final ImportWalletOptionFragment fragment;

  public ImportKeyContract(@NotNull ImportWalletOptionFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @NotNull
  @Override
  public Intent createIntent(@NotNull Context context, @NotNull MnemonicParam input) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(input, "input");
    FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
    KClass fragmentClass = Reflection.getOrCreateKotlinClass(MnemonicImportFragment.class);
    Bundle args = new Bundle();
    // The parameter is stored as a Parcelable under the key "param"; the receiving side has to
    // read that same key.
    args.putParcelable("param", input);
    Intent intent = launcher.createIntent(context, fragmentClass, args);
    return intent;
  }

  @NotNull
  @Override
  public Boolean parseResult(int resultCode, @Nullable Intent intent) {
    Boolean result;
    // -1 is Activity.RESULT_OK. Cancellation or any other code returns false and leaves this
    // activity open.
    if (resultCode == -1) {
      // On success the hosting activity closes too, without a transition animation
      if (this.fragment.requireActivity() instanceof FragmentContainerActivity) {
        ((FragmentContainerActivity) this.fragment.requireActivity()).setFinishAction(new DisableTransitionFunction(this.fragment), false);
      }
      // The finish action is installed only when the host is a FragmentContainerActivity; other
      // hosts finish with their default transition. RESULT_OK is set before finish so that it
      // reaches whoever started this activity, which means parseResult has side effects on each
      // success it parses.
      this.fragment.requireActivity().setResult(-1);
      this.fragment.requireActivity().finish();
      result = Boolean.TRUE;
    } else {
      result = Boolean.FALSE;
    }
    return result;
  }
}
