/*
 * No-argument callback that hides TransferL1Fragment's mask view and returns Unit, so it can be
 * passed wherever a Kotlin () -> Unit is expected.
 */
package app.transfer.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissMaskAction extends Lambda<kotlin.Unit> implements Function0<Unit> {

  public final TransferL1Fragment fragment;

  public DismissMaskAction(TransferL1Fragment transferFragment) {
    super(0);
    this.fragment = transferFragment;
  }

  @Override
  public Unit invoke() {
    View view = this.fragment.maskView;
    // An unset maskView throws UninitializedPropertyAccessException, reported under the name
    // vMask.
    if (view != null) {
      view.setVisibility(View.INVISIBLE);
      return Unit.INSTANCE;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("vMask");
      throw null;
    }
  }
}
