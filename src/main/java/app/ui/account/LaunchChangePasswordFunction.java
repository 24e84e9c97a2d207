/*
 * Single-method interface that receives an ImportPrivateKeyFragment through onImported.
 */
package app.ui.account;

import androidx.activity.result.ActivityResultLauncher;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.database.Account;

public final class LaunchChangePasswordFunction extends Lambda implements Function1 {
  public final AccountDetailFragment fragment;

  public LaunchChangePasswordFunction(AccountDetailFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @NotNull
  @Override
  public Object invoke(Object confirmed) {
    // The argument is unboxed as a Boolean, so false does nothing, null throws
    // NullPointerException, and any other type throws ClassCastException.
    if ((Boolean) confirmed) {
      AccountDetailFragment fragment = this.fragment;
      ActivityResultLauncher<Account> launcher = fragment.resultLauncher;
      if (launcher == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
      }

      Account account = fragment.account;
      if (account == null) {
        Intrinsics.throwUninitializedPropertyAccessException("account");
      }

      // Both resultLauncher and account must already be initialized. A null options argument means
      // default launch options.
      launcher.launch(account, null);
    }

    return Unit.INSTANCE;
  }
}
