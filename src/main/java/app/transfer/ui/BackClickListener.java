/*
 * Handles taps on the back control of TransferL2Fragment by finishing the whole host activity, not
 * just popping the fragment.
 */
package app.transfer.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {

    public final TransferL2Fragment fragment;

    public BackClickListener(TransferL2Fragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
      Fragment fragment = this.fragment;
      TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;

      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // requireActivity throws IllegalStateException when the fragment is detached, so a late
      // click crashes instead of being ignored.
      fragment.requireActivity().finish();
    }
  }
