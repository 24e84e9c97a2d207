/*
 * Handles the confirm tap on TransferL2Fragment's confirmation popup. It closes the popup, dims
 * the screen with the mask view and starts password authentication for the account. When
 * authentication succeeds, ConfirmedLambda receives the fragment and the prepared
 * TxComponentTransfer. HideMaskAction is passed as the second callback, tied to the mask shown
 * here.
 */
package app.transfer.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.gas.popup.ApproveHelper;
import app.transaction.component.TxComponentTransfer;

import kotlin.jvm.internal.Intrinsics;

public final class CommitClickListener implements View.OnClickListener {

    public final TransferL2Fragment fragment;
    /**
     * Supplies the account whose password is checked before the transfer goes ahead.
     */
    public final TransferL2Meta meta;
    /**
     * The ready-built transfer, passed on unchanged to ConfirmedLambda.
     */
    public final TxComponentTransfer component;

    public CommitClickListener(TransferL2Fragment fragment, TransferL2Meta meta, TxComponentTransfer component) {
      this.fragment = fragment;
      this.meta = meta;
      this.component = component;
    }

    @Override
    public final void onClick(View v) {
      TransferL2Fragment fragment = this.fragment;
      TransferL2Meta meta = this.meta;
      TxComponentTransfer component = this.component;

      TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;

      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(meta, "$meta");
      Intrinsics.checkNotNullParameter(component, "$component");
      // The popup is closed first, so only the mask is left covering the screen while
      // authentication runs.
      fragment.getPopupWindow().dismiss();
      View view = fragment.vMask;
      if (view != null) {
        view.setVisibility(View.VISIBLE);
        ApproveHelper authPopupHelper = fragment.authPopupHelper;
        if (authPopupHelper != null) {
          FragmentActivity activity = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
          // vMask and authPopupHelper must both be assigned already; otherwise
          // UninitializedPropertyAccessException is thrown before any authentication starts, after
          // the popup has been dismissed.
          authPopupHelper.authenticate(activity, meta.account.getPassword(), new ConfirmedLambda(fragment, component), new HideMaskAction(fragment));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("authPopupHelper");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
      }
    }
  }
