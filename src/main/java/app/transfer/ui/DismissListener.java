/*
 * Hides TransferL2Fragment's mask view whenever a PopupWindow it is registered on is dismissed, so
 * the screen beneath is no longer covered.
 */
package app.transfer.ui;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements PopupWindow.OnDismissListener {

    public final TransferL2Fragment fragment;

    public DismissListener(TransferL2Fragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
      TransferL2Fragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      View view = fragment.vMask;
      if (view != null) {
        // INVISIBLE rather than GONE keeps the mask's layout space, so showing it again does not
        // change the layout.
        view.setVisibility(View.INVISIBLE);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
      }
    }
  }
