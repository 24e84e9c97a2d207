/*
 * One-argument Kotlin function for an account detail fragment. On true it passes a
 * DeleteAccountCoroutine for the fragment to u1 with the view lifecycle scope; on false it only
 * returns Unit.
 */
package app.ui.account;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartLoadingFunction extends Lambda implements Function1 {
  public final AccountDetailFragment fragment;

  public StartLoadingFunction(AccountDetailFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @NotNull
  @Override
  public Object invoke(Object confirmed) {
    // A null or non-Boolean argument throws rather than counting as false.
    if ((Boolean) confirmed) {
      LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
      d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new DeleteAccountCoroutine(this.fragment), 3, null);
    }

    return Unit.INSTANCE;
  }
}
