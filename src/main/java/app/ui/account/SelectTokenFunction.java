/*
 * One-argument Kotlin function that forwards a chosen Token to the payment code generate
 * fragment's selectToken. ShowPopupClickListener hands it to the token selection popup.
 */
package app.ui.account;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.app.data.Token;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectTokenFunction extends Lambda implements Function1 {
  public final PaymentCodeGenerateFragment fragment;

  public SelectTokenFunction(PaymentCodeGenerateFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @NotNull
  @Override
  public Object invoke(Object value) {
    // The argument is cast to Token and null-checked, so a null or a value of another type throws
    // before selectToken runs.
    Token token = (Token) value;
    Intrinsics.checkNotNullParameter(token, "token");
    PaymentCodeGenerateFragment fragment = this.fragment;
    PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
    fragment.selectToken(token);
    return Unit.INSTANCE;
  }
}
