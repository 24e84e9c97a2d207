/*
 * Responds to a check change on a compound button of the payment code generate screen by setting
 * the fragment's ready LiveData to true.
 */
package app.ui.account;

import android.widget.CompoundButton;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
  @NotNull
  public final PaymentCodeGenerateFragment fragment;

  public AgreementCheckedListener(@NotNull PaymentCodeGenerateFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    PaymentCodeGenerateFragment fragment = this.fragment;
    PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // isChecked is never read, so checking and unchecking both post true. setValue has to run on
    // the main thread, which is where check change callbacks arrive.
    fragment.getReadyLiveData().setValue(Boolean.TRUE);
  }
}
