/*
 * No-argument Kotlin function that sets the account detail fragment's mask view to INVISIBLE.
 * PasswordConfirmListener passes it as the dismiss callback of its authentication popup.
 */
package app.ui.account;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideMaskRunnable extends Lambda implements Function0 {
  public final AccountDetailFragment fragment;

  public HideMaskRunnable(AccountDetailFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @NotNull
  @Override
  public Object invoke() {
    View mask = this.fragment.vMask;
    if (mask == null) {
      // vMask has to be assigned before this runs, otherwise UninitializedPropertyAccessException
      // is thrown.
      Intrinsics.throwUninitializedPropertyAccessException("vMask");
    }

    // This reverses the VISIBLE state set by PasswordConfirmListener.
    mask.setVisibility(View.INVISIBLE);
    return Unit.INSTANCE;
  }
}
