/*
 * Opens the gas popup for TransferL1Fragment. It reads the gas limit from the DepositParams inside
 * a successful Result2, shows the mask view, and asks the fragment's GasPopupHelper to show its
 * popup anchored at the root view with that limit.
 */
package app.transfer.ui;

import android.view.View;

import app.channel.utils.result.Result2;
import app.gas.popup.GasPopupHelper;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

public final class GasInfoClickListener implements View.OnClickListener {

    public final TransferL1Fragment fragment;
    public final Result2 result;

    public GasInfoClickListener(TransferL1Fragment fragment, Result2 result) {
      this.fragment = fragment;
      this.result = result;
    }

    @Override
    public final void onClick(View v) {
      TransferL1Fragment fragment = this.fragment;
      Result2 result = this.result;

      TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;

      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The cast requires the listener to have been built with a Result2.Success wrapping
      // DepositParams; anything else throws ClassCastException on click.
      DepositParams metaResult = (DepositParams) ((Result2.Success) result).data;
      StaticEIP1559GasProvider gasProvider = metaResult.gasProvider;
      BigInteger gasLimit = gasProvider.getGasLimit();
      Intrinsics.checkNotNullExpressionValue(gasLimit, "metaResult.data.gasProvider.gasLimit");
      View rootView = fragment.rootView;
      // With no root view there is nothing to anchor the popup to, so the click is dropped before
      // the mask is shown, and the mask is never left up without a popup.
      if (rootView == null) {
        return;
      }

      View vMask = fragment.maskView;
      if (vMask == null) {
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
      }
      vMask.setVisibility(View.VISIBLE);
      fragment.getGasPopupHelper().showPopup(rootView, gasLimit);
    }
  }
