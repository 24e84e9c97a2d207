/*
 * Check change handler on the payment code generate screen that limits the selected token to an
 * allowed kind before marking the screen ready.
 */
package app.ui.account;

import android.widget.CompoundButton;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.app.data.Token;

import app.repository.TokenStore;
import kotlin.jvm.internal.Intrinsics;

public final class TokenSwitchListener implements CompoundButton.OnCheckedChangeListener {
  @NotNull
  public final PaymentCodeGenerateFragment fragment;

  public TokenSwitchListener(@NotNull PaymentCodeGenerateFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    PaymentCodeGenerateFragment fragment = this.fragment;
    PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Token token = fragment.selectedToken;
    if (token == null) {
      Intrinsics.throwUninitializedPropertyAccessException("selectedToken");
    }

    // If any of isUsdt, isZks or isPlatformToken is true, the ready LiveData is set to true. Any
    // other token is replaced by the wallet store's ETH token through selectToken, and the ready
    // flag is not set on that path. isChecked is not read.
    if (!token.isUsdt() && !token.isZks() && !token.isPlatformToken()) {
      fragment.selectToken(((TokenStore) fragment.walletStore.getValue()).getEthToken());
    } else {
      fragment.getReadyLiveData().setValue(Boolean.TRUE);
    }
  }
}
