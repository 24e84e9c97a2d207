/*
 * Watches a Boolean LiveData on behalf of TransferL2Fragment and drives its dialog: true shows it,
 * false dismisses every open dialog.
 */
package app.transfer.ui;

import androidx.lifecycle.Observer;

import app.ui.loadlist.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceObserver implements Observer {

    public final TransferL2Fragment fragment;

    public BalanceObserver(TransferL2Fragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
      BaseFragment fragment = this.fragment;
      // The cast and the non-null check mean a null or non-Boolean emission throws instead of
      // being ignored.
      Boolean show = (Boolean) t;
      TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(show, "it");
      if (show.booleanValue()) {
        // The arguments true and null are passed straight through to BaseFragment.showDialog.
        fragment.showDialog(true, null);
      } else {
        fragment.dismissDialogs();
      }
    }
  }
