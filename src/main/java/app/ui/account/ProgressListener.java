/*
 * Single-method interface that receives a MnemonicImportFragment through onProgress.
 */
package app.ui.account;

import org.jetbrains.annotations.NotNull;

public interface ProgressListener {
  void onProgress(@NotNull MnemonicImportFragment fragment);
}
