/*
 * Shows the fee chosen in TransferNftL2Fragment by writing each emitted TokenBalance into tvFee as
 * its decimal amount followed by the token symbol.
 */
package app.transfer.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class FeeTextObserver implements Observer {

    public final TransferNftL2Fragment fragment;

    public FeeTextObserver(TransferNftL2Fragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
      TransferNftL2Fragment fragment = this.fragment;
      TokenBalance balance = (TokenBalance) t;
      TransferNftL2Fragment.Companion companion = TransferNftL2Fragment.Companion;

      Intrinsics.checkNotNullParameter(fragment, "this$0");
      TextView feeText = fragment.tvFee;
      // If tvFee is still unassigned, UninitializedPropertyAccessException is thrown and the text
      // is left unchanged.
      if (feeText == null) {
        Intrinsics.throwUninitializedPropertyAccessException("tvFee");
        throw null;
      }
      // formatDecimal receives the decimal amount with 4 and HALF_UP, and a space and the token
      // symbol are appended; a null emission throws here.
      feeText.setText(AmountFormatter.formatDecimal(balance.amountDecimal, 4, java.math.RoundingMode.HALF_UP) + ' ' + balance.token.getSymbol());
    }
  }
