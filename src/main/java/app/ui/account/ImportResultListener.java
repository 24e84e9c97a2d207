package app.ui.account;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the ImportPrivateKeyFragment; the argument must not be null.
 */
public interface ImportResultListener {
  void onImported(@NotNull ImportPrivateKeyFragment fragment);
}
