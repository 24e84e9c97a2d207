/*
 * One-argument Kotlin function bound to an account detail fragment. Called with true, it starts
 * FragmentContainerActivity showing PrivateKeyBackupFragment for the fragment's account. Called
 * with false, it does nothing. It returns Unit either way.
 */
package app.ui.account;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.database.Account;

public final class OpenAccountScreenFunction extends Lambda implements Function1 {
  public final AccountDetailFragment fragment;

  public OpenAccountScreenFunction(AccountDetailFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @NotNull
  @Override
  public Object invoke(Object confirmed) {
    // The cast means a null or non-Boolean argument throws instead of counting as false.
    if ((Boolean) confirmed) {
      PrivateKeyBackupFragment.Companion companion = PrivateKeyBackupFragment.Companion;
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      Account account = this.fragment.account;
      if (account == null) {
        // account is late-initialized, so reaching this point before the fragment sets it throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("account");
      }

      // Opens the private key backup screen for this account in a container activity
      FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
      KClass fragmentClass = Reflection.getOrCreateKotlinClass(PrivateKeyBackupFragment.class);
      Bundle args = new Bundle();
      // putParcelable requires Account to be Parcelable. The backup screen must read the same
      // "account" key.
      args.putParcelable("account", account);
      launcher.start(activity, fragmentClass, args);
    }

    return Unit.INSTANCE;
  }
}
