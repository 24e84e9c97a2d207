/*
 * Validates and prepares a token transfer from TransferL1Fragment's form. On click it reads the
 * recipient address and the amount. It checks them against the balances and gas cost held in
 * DepositParams, taken from a successful Result2. It then either shows a toast naming the first
 * rule that failed, or fills the confirmation popup and shows it over the mask. The popup's
 * confirm button carries the built TxComponentTransferL1 to PasswordConfirmClickListener, and its
 * close icon is wired to DismissClickListener2.
 */
package app.transfer.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.utils.AddressValidator;
import app.channel.utils.result.Result;
import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;
import app.transaction.component.TxComponentTransferL1;
import app.ui.loadlist.BaseFragment;
import app.util.CommonUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

public final class TransferClickListener implements View.OnClickListener {

    public final TransferL1Fragment fragment;
    /**
     * Must be a Result2.Success wrapping DepositParams; the cast in onClick throws
     * ClassCastException otherwise.
     */
    public final Result2 result;

    public TransferClickListener(TransferL1Fragment fragment, Result2 result) {
      this.fragment = fragment;
      this.result = result;
    }

    @Override
    public final void onClick(View v) {
      TransferL1Fragment fragment = this.fragment;
      Result2 result = this.result;
      TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;

      Intrinsics.checkNotNullParameter(fragment, "this$0");
      DepositParams meta = (DepositParams) ((Result2.Success) result).data;
      TransferL1ViewModel viewModel = fragment.getViewModel();
      EditText editText = fragment.etToAddress;
      if (editText != null) {
        String toAddress = editText.getText().toString();
        EditText editText2 = fragment.amountInput;
        if (editText2 != null) {
          // A null parse result becomes zero, which the amount check below then rejects with the
          // zero-amount message.
          BigDecimal amountDecimal = CommonUtils.parseEditTextDecimal(editText2);
          if (amountDecimal == null) {
            amountDecimal = BigDecimal.ZERO;
          }
          Intrinsics.checkNotNullExpressionValue(amountDecimal, "etAmount.text.toString()\u2026Null() ?: BigDecimal.ZERO");
          Objects.requireNonNull(viewModel);
          Intrinsics.checkNotNullParameter(meta, "meta");
          Intrinsics.checkNotNullParameter(toAddress, "to");
          Intrinsics.checkNotNullParameter(amountDecimal, "amountDecimal");
          Result result2;
          // In the labelled block, each failing rule sets result2 and breaks out. The checks run
          // in the order address, positive amount, balance, then gas, so only the first failure is
          // reported.
          validate: {
            // The address must pass checksum validation; every failure message is read from the
            // app context's string resources.
            if (!AddressValidator.isValidChecksumAddress(toAddress)) {
              result2 = new Result.Failure(new IllegalArgumentException(viewModel.appContext.getString(R.string.please_input_correct_address)));
            } else if (amountDecimal.compareTo(BigDecimal.ZERO) <= 0) {
              result2 = new Result.Failure(new IllegalArgumentException(viewModel.appContext.getString(R.string.amount_cannot_be_zero)));
            } else {
              Token platformToken = viewModel.getStaticInfoRepo().create().getNativeToken(meta.account.getChainId());
              // Gas cost in base units is gas price times gas limit. For example, price 20 and
              // limit 21000 give 420000, which intoDecimal then scales by the native token's
              // decimals.
              BigInteger gasAmount = meta.gasProvider.getGasPrice().multiply(meta.gasProvider.getGasLimit());
              Intrinsics.checkNotNullExpressionValue(gasAmount, "meta.gasProvider.gasPric\u2026eta.gasProvider.gasLimit)");
              BigDecimal gasDecimal = platformToken.intoDecimal(gasAmount);
              // The platform token pays its own gas; other tokens need the platform balance to cover it
              if (meta.balance.balance.token.isPlatformToken()) {
                // Example with balance 1.0, amount 0.99 and gas 0.02: this check passes, but the
                // next one fails, because 0.99 + 0.02 = 1.01 is more than 1.0.
                if (amountDecimal.compareTo(meta.balance.balance.amountDecimal) > 0) {
                  result2 = new Result.Failure(new IllegalArgumentException(viewModel.appContext.getString(R.string.insufficient_balance)));
                  break validate;
                }
                if (amountDecimal.add(gasDecimal).compareTo(meta.balance.balance.amountDecimal) > 0) {
                  result2 = new Result.Failure(new IllegalArgumentException(viewModel.appContext.getString(R.string.not_enough_gas)));
                  break validate;
                }
              } else {
                // For a non-platform token, the amount is checked only against that token's
                // balance, and the gas only against the separate platform-token balance.
                if (amountDecimal.compareTo(meta.balance.balance.amountDecimal) > 0) {
                  result2 = new Result.Failure(new IllegalArgumentException(viewModel.appContext.getString(R.string.insufficient_balance)));
                  break validate;
                }
                if (gasDecimal.compareTo(meta.balance.platformTokenBalance.amountDecimal) > 0) {
                  result2 = new Result.Failure(new IllegalArgumentException(viewModel.appContext.getString(R.string.not_enough_gas)));
                  break validate;
                }
              }
              Token token = meta.balance.balance.token;
              // The amount is converted into the token's base units, and the same gas provider
              // that was validated travels with the transaction.
              TxComponentTransferL1 transfer = new TxComponentTransferL1(meta.account, token, toAddress, token.intoAmount(amountDecimal), meta.gasProvider);
              result2 = new Result.ResultSuccess<>(transfer);
            }
          }
          if (result2 instanceof Result.Failure) {
            String message = ((Result.Failure) result2).throwable.getMessage();
            // A failure with no message still produces a toast, showing the fallback text.
            fragment.showToast(message != null ? message : "unknown error", android.widget.Toast.LENGTH_SHORT);
            return;
          }
          if (result2 instanceof Result.ResultSuccess) {
            // The confirmation popup is filled only after validation succeeds, so a rejected form
            // never changes it.
            TxComponentTransferL1 component = (TxComponentTransferL1) ((Result.ResultSuccess) result2).data;
            ((ImageView) CommonUtils.findInConfirmView(fragment, R.id.iv_close, "confirmView.findViewById(R.id.iv_close)")).setOnClickListener(new DismissClickListener2(fragment));
            View findViewById = fragment.getConfirmView().findViewById(R.id.tv_layer_desc);
            Intrinsics.checkNotNullExpressionValue(findViewById, "confirmView.findViewById(R.id.tv_layer_desc)");
            TextView tvDesc = (TextView) findViewById;
            TextView tvToAddress = (TextView) CommonUtils.findInConfirmView(fragment, R.id.tv_to_address, "confirmView.findViewById(R.id.tv_to_address)");
            TextView tvAmount = (TextView) CommonUtils.findInConfirmView(fragment, R.id.tv_amount, "confirmView.findViewById(R.id.tv_amount)");
            TextView tvDescGas = (TextView) CommonUtils.findInConfirmView(fragment, R.id.desc_gas, "confirmView.findViewById(R.id.desc_gas)");
            TextView tvGas = (TextView) CommonUtils.findInConfirmView(fragment, R.id.tv_gas, "confirmView.findViewById(R.id.tv_gas)");
            Button btnConfirm = (Button) CommonUtils.findInConfirmView(fragment, R.id.btn_confirm, "confirmView.findViewById(R.id.btn_confirm)");
            tvDesc.setText(fragment.getString(R.string.transfer_to_main_account));
            tvToAddress.setText(component.toAddress);
            // Shows the amount converted back from base units, which is the value that will
            // actually be sent rather than the raw input text.
            tvAmount.setText(AmountFormatter.formatDecimal(component.token.intoDecimal(component.amount), -1, java.math.RoundingMode.HALF_UP) + " " + component.token.getSymbol());
            tvDescGas.setText(fragment.getString(R.string.miner_fee));
            StaticEIP1559GasProvider gasProvider = meta.gasProvider;
            // The native token and the gas cost are recomputed from meta as price times limit, and
            // shown to 6 places with the native symbol.
            Token token2 = fragment.getViewModel().getStaticInfoRepo().create().getNativeToken(meta.account.getChainId());
            BigInteger multiply = gasProvider.getGasPrice().multiply(gasProvider.getGasLimit());
            Intrinsics.checkNotNullExpressionValue(multiply, "gasProvider.gasPrice.mul\u2026ply(gasProvider.gasLimit)");
            tvGas.setText(CommonUtils.newBuilderStringChar(AmountFormatter.formatDecimal(token2.intoDecimal(multiply), 6, java.math.RoundingMode.HALF_UP), ' ').append(token2.getSymbol()).toString());
            // The confirm button receives meta and the validated component, so the password step
            // acts on exactly what was checked here.
            btnConfirm.setOnClickListener(new PasswordConfirmClickListener(fragment, meta, component));
            View view = fragment.maskView;
            if (view != null) {
              view.setVisibility(View.VISIBLE);
              // Gravity 80 is Gravity.BOTTOM: after the mask appears, the popup opens at the
              // bottom of rootView's window with no offset.
              fragment.getPopupWindow().showAtLocation(fragment.rootView, 80, 0, 0);
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
          }
          // A Result that is neither Failure nor ResultSuccess ends the click with no feedback.
          return;
        }
        // Reached when etAmount is unset; an unset etToAddress throws the same way just below, and
        // each exception names its field.
        Intrinsics.throwUninitializedPropertyAccessException("etAmount");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
      throw null;
    }
  }
