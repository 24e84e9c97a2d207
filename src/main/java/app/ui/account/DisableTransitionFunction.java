/*
 * No-argument Kotlin function that switches off the pending transition animation of the import
 * wallet option fragment's activity.
 */
package app.ui.account;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableTransitionFunction extends Lambda implements Function0 {
  public final ImportWalletOptionFragment fragment;

  public DisableTransitionFunction(ImportWalletOptionFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @NotNull
  @Override
  public Object invoke() {
    // Passing 0 for both the enter and exit animations means no animation. ImportKeyContract
    // installs this function as the finish action.
    this.fragment.requireActivity().overridePendingTransition(0, 0);
    return Unit.INSTANCE;
  }
}
