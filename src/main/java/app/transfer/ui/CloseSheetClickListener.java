/*
 * Handles a close tap inside TransferNftL2Fragment by asking an enclosing LiquidityPosition to
 * close, and does nothing when the fragment sits anywhere else.
 */
package app.transfer.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class CloseSheetClickListener implements View.OnClickListener {

    public final TransferNftL2Fragment fragment;

    public CloseSheetClickListener(TransferNftL2Fragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
      Fragment fragment = this.fragment;
      TransferNftL2Fragment.Companion companion = TransferNftL2Fragment.Companion;

      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Fragment parent = fragment.A0;
      // The value read from A0 is used only if it is a LiquidityPosition; any other value, null
      // included, becomes null, so close() is skipped instead of a ClassCastException being
      // thrown.
      if (!(parent instanceof LiquidityPosition)) {
        parent = null;
      }
      LiquidityPosition parentDialogFragment = (LiquidityPosition) parent;
      if (parentDialogFragment != null) {
        parentDialogFragment.close();
      }
    }
  }
