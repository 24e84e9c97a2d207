/*
 * No-argument Kotlin function that hides the mask view of its account detail fragment when
 * invoked, returning Unit.
 */
package app.ui.account;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideMaskLambda extends Lambda implements Function0 {
  public final AccountDetailFragment fragment;

  public HideMaskLambda(AccountDetailFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @NotNull
  @Override
  public Object invoke() {
    View mask = this.fragment.vMask;
    if (mask == null) {
      // Throws UninitializedPropertyAccessException if the fragment has not yet assigned vMask.
      Intrinsics.throwUninitializedPropertyAccessException("vMask");
    }

    // The view keeps its layout space while invisible.
    mask.setVisibility(View.INVISIBLE);
    return Unit.INSTANCE;
  }
}
