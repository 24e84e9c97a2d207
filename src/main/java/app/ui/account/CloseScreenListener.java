/*
 * Click listener for the payment code entry screen that closes the whole host activity, not just
 * the fragment.
 */
package app.ui.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CloseScreenListener implements View.OnClickListener {
  @NotNull
  public final PaymentCodeEntryFragment fragment;

  public CloseScreenListener(@NotNull PaymentCodeEntryFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    int defaultFlags = PaymentCodeEntryFragment.DEFAULT_FLAGS;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // requireActivity throws IllegalStateException if the fragment is no longer attached when the
    // click arrives.
    fragment.requireActivity().finish();
  }
}
