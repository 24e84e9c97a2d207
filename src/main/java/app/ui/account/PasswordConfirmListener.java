/*
 * Click handler on the account detail screen that shows the mask view and then asks ApproveHelper
 * to authenticate against the account's stored password. LaunchChangePasswordFunction is passed as
 * the confirm callback and HideMaskRunnable as the dismiss callback, so a true confirmation
 * launches the change password flow and the mask can be hidden again.
 */
package app.ui.account;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.database.Account;

import app.gas.popup.ApproveHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordConfirmListener implements View.OnClickListener {
  @NotNull
  public final AccountDetailFragment fragment;

  public PasswordConfirmListener(@NotNull AccountDetailFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    AccountDetailFragment fragment = this.fragment;
    AccountDetailFragment.Companion companion = AccountDetailFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    View mask = fragment.vMask;
    if (mask == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vMask");
    }

    // The mask is made visible before the popup opens, and HideMaskRunnable is what sets it back
    // to INVISIBLE.
    mask.setVisibility(View.VISIBLE);
    ApproveHelper authPopupHelper = fragment.getAuthPopupHelper();
    FragmentActivity activity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    Account account = fragment.account;
    if (account == null) {
      Intrinsics.throwUninitializedPropertyAccessException("account");
    }

    String password = account.getPassword();
    LaunchChangePasswordFunction onConfirmed = new LaunchChangePasswordFunction(fragment);
    HideMaskRunnable onDismiss = new HideMaskRunnable(fragment);
    authPopupHelper.authenticate(activity, password, onConfirmed, onDismiss);
  }
}
