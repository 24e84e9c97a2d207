/*
 * Click handler on the payment code entry screen that logs a click event and then launches the
 * payment code generate screen with the argument 0.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentL2ToL2Listener implements View.OnClickListener {
  @NotNull
  public final PaymentCodeEntryFragment fragment;

  public PaymentL2ToL2Listener(@NotNull PaymentCodeEntryFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    PaymentCodeEntryFragment fragment = this.fragment;
    int defaultFlags = PaymentCodeEntryFragment.DEFAULT_FLAGS;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    FirebaseAnalytics analytics = fragment.getLogger();
    Bundle bundle = new Bundle();
    Intrinsics.checkNotNullParameter("marker", "key");
    Intrinsics.checkNotNullParameter("payment_l2_to_l2", "value");
    bundle.putString("marker", "payment_l2_to_l2");
    // The event is logged before launching, under the shared "btn_clicked" name with the marker
    // "payment_l2_to_l2" distinguishing this button.
    analytics.logEvent("btn_clicked", bundle);
    PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
    FragmentActivity activity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Passing 0 is the only launch difference from PaymentL1ToL2Listener (1) and
    // PaymentL2ToL1Listener (2).
    companion.launch(activity, 0);
  }
}
