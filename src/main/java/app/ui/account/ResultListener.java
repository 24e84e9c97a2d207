/*
 * Single-method interface that receives a MnemonicVerificationV2Fragment through onResult.
 */
package app.ui.account;

import org.jetbrains.annotations.NotNull;

public interface ResultListener {
  void onResult(@NotNull MnemonicVerificationV2Fragment fragment);
}
