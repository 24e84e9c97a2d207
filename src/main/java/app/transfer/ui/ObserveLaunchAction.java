package app.transfer.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.transaction.component.TxComponentTransferNft;

/**
 * On true, starts NftPopupAuthCoroutine in the view lifecycle scope, so it is cancelled with the
 * view. False does nothing.
 */
public final class ObserveLaunchAction extends Lambda implements Function1<Boolean, Unit> {

  public final TransferNftL2Fragment fragment;
  public final TxComponentTransferNft component;

  public ObserveLaunchAction(TransferNftL2Fragment transferFragment, TxComponentTransferNft component) {
    super(1);
    this.fragment = transferFragment;
    this.component = component;
  }

  @Override
  public Unit invoke(Boolean bool) {
    if (bool.booleanValue()) {
      // Throws if the fragment currently has no view.
      LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
      d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, new NftPopupAuthCoroutine(this.fragment, this.component, null), 3, null);
    }
    return Unit.INSTANCE;
  }
}
