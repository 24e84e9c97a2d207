/*
 * One-argument callback for TransferNftL2Fragment. Passed true, it launches a coroutine that runs
 * NftPopupAuthCoroutine for the NFT transfer component. Passed false, it does nothing. Both cases
 * return Unit.
 */
package app.transfer.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.transaction.component.TxComponentTransferNft;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ObserveLaunchAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

  public final TransferNftL2Fragment fragment;
  public final TxComponentTransferNft component;

  public ObserveLaunchAction(TransferNftL2Fragment transferFragment, TxComponentTransferNft component) {
    super(1);
    this.fragment = transferFragment;
    this.component = component;
  }

  @Override
  public Unit invoke(Boolean bool) {
    // The argument is unboxed, so passing null throws NullPointerException.
    if (bool.booleanValue()) {
      // The coroutine runs in the view lifecycle's scope, so it is cancelled when the fragment's
      // view is destroyed, even if the fragment itself survives.
      LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
      // It uses an empty context and the default start, and every launch builds its own
      // NftPopupAuthCoroutine instance.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (scope, continuation) -> new NftPopupAuthCoroutine(this.fragment, this.component).invoke(continuation));
    }
    return Unit.INSTANCE;
  }
}
