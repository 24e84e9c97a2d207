/*
 * Save handler on the payment code generate screen. A blank amount is refused with a toast;
 * otherwise the share image is saved directly on API 29 and later. Below API 29, a request for
 * WRITE_EXTERNAL_STORAGE is built from the wallet view model and its result is sent to
 * PermissionResultConsumer, which saves only on true.
 */
package app.ui.account;

import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.R;

import app.ui.loadlist.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SendAmountClickListener implements View.OnClickListener {
  @NotNull
  public final PaymentCodeGenerateFragment fragment;

  public SendAmountClickListener(@NotNull PaymentCodeGenerateFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    PaymentCodeGenerateFragment fragment = this.fragment;
    PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    EditText amountInput = fragment.etAmount;
    if (amountInput == null) {
      Intrinsics.throwUninitializedPropertyAccessException("etAmount");
    }

    Editable amount = amountInput.getText();
    Intrinsics.checkNotNullExpressionValue(amount, "etAmount.text");
    // isBlank covers both empty and whitespace-only text, so "" and "   " are both refused.
    if (StringsKt.isBlank((CharSequence) amount)) {
      BaseFragment.showToast$default(fragment, R.string.amount_cannot_be_zero, 0, 2, null);
    } else if (Build.VERSION.SDK_INT >= 29) {
      fragment.saveShareImage();
    } else {
      // Older Android versions need the storage permission before the image can be saved
      t.b.j.a.b_2 permissionRequest = ((r.i.a.e) fragment.walletViewModel.getValue()).a("android.permission.WRITE_EXTERNAL_STORAGE");
      PermissionResultConsumer onNext = new PermissionResultConsumer(fragment);
      t.b.j.d.b_2 onError = t.b.j.e.b.a.d;
      t.b.j.d.a onComplete = t.b.j.e.b.a.b;
      // Only the first handler is specific to this screen; the error and completion handlers and
      // the fourth argument are static fields of t.b.j.e.b.a.
      permissionRequest.d(new t.b.j.e.d.b_2<>(onNext, onError, onComplete, t.b.j.e.b.a.c));
    }

  }
}
