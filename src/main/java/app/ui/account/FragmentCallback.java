/*
 * Single-method interface that receives an AccountDetailFragment through onConfirmed.
 */
package app.ui.account;

import org.jetbrains.annotations.NotNull;

public interface FragmentCallback {
  void onConfirmed(@NotNull AccountDetailFragment fragment);
}
