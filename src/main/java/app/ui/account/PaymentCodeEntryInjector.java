/*
 * Single-method interface that receives a PaymentCodeEntryFragment for injection.
 */
package app.ui.account;

import org.jetbrains.annotations.NotNull;

public interface PaymentCodeEntryInjector {
  void injectPaymentCodeEntryFragment(@NotNull PaymentCodeEntryFragment fragment);
}
