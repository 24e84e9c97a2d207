/*
 * Click handler that shows the mask on the payment code generate screen and opens a token
 * selection popup built by TokenAddressSelectPopupHelper. The popup receives the account
 * repository, the view lifecycle scope, the fragment, its token repository, SelectTokenFunction
 * for a pick, HideMaskAction2, and a PaymentTokenFilterCoroutine.
 */
package app.ui.account;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import org.jetbrains.annotations.NotNull;

import app.gas.popup.TokenAddressSelectPopupHelper;
import app.repository.AccountRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ShowPopupClickListener implements View.OnClickListener {
  @NotNull
  public final PaymentCodeGenerateFragment fragment;

  public ShowPopupClickListener(@NotNull PaymentCodeGenerateFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    PaymentCodeGenerateFragment fragment = this.fragment;
    PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    View mask = fragment.getVMask();
    if (mask == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vMask");
    }

    // The mask is shown before the popup appears, and HideMaskAction2 is passed along for undoing
    // it.
    mask.setVisibility(View.VISIBLE);
    PaymentTokenFilterCoroutine tokenFilter = new PaymentTokenFilterCoroutine(fragment, null);
    TokenAddressSelectPopupHelper popupHelper = TokenAddressSelectPopupHelper.INSTANCE;
    AccountRepository accountRepo = fragment.accountRepo;
    if (accountRepo == null) {
      // accountRepo is late-initialized and must be set before the popup can be created.
      Intrinsics.throwUninitializedPropertyAccessException("accountRepo");
    }

    LifecycleOwner owner = fragment.getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
    // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of rootView with x and y
    // offsets of zero.
    popupHelper.createPopup(accountRepo, LifecycleOwnerKt.getLifecycleScope(owner), fragment, fragment.getTokenRepo(), new SelectTokenFunction(fragment), new HideMaskAction2(fragment), tokenFilter).showAtLocation(fragment.rootView, 80, 0, 0);
  }
}
