/*
 * Receives a permission result for the payment code generate screen through accept and saves the
 * share image only when the result is true.
 */
package app.ui.account;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultConsumer implements t.b.j.d.b_2 {
  @NotNull
  public final PaymentCodeGenerateFragment fragment;

  public PermissionResultConsumer(@NotNull PaymentCodeGenerateFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object granted) {
    PaymentCodeGenerateFragment fragment = this.fragment;
    PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // Unboxing a null value throws NullPointerException. false is ignored, so a denied permission
    // gets no feedback here.
    boolean isGranted = ((Boolean) granted).booleanValue();
    if (isGranted) {
      fragment.saveShareImage();
    }
  }
}
