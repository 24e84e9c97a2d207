/*
 * Click listener that fills the amount field with the largest deposit the balance allows, read
 * from the Success result's DepositParams. For the platform token the fee, gas price times gas
 * limit from the provider captured at construction, is taken off the balance; other tokens use the
 * whole balance.
 */
package app.deposit.flow;

import android.view.View;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.tx.gas.ContractGasProvider;
import org.meltanor.walletv3.app.data.Token;

import app.channel.utils.result.Result2;
import app.transfer.ui.DepositParams;

public final class MaxAmountClickListener implements View.OnClickListener {
    public final Result2 metaResult;
    public final ContractGasProvider gasProvider;
    public final DepositFragment fragment;

    @Override
    public final void onClick(View view) {
        // The cast assumes Success; GasStateObserver attaches this listener only on Success and
        // removes it on Failure.
        Result2.Success success = (Result2.Success) metaResult;
        Token token = ((DepositParams) success.data).balance.balance.token;
        BigDecimal amount = ((DepositParams) success.data).balance.balance.amountDecimal;

        if (token.isPlatformToken()) {
            // the platform token also pays the gas, so keep the fee out of the maximum
            BigInteger gasFee = gasProvider.getGasPrice().multiply(gasProvider.getGasLimit());
            // Example: a balance of 0.001 with a fee converting to 0.002 gives -0.001, which the
            // check below raises to 0.
            BigDecimal result = amount.subtract(token.intoDecimal(gasFee));
            if (result.compareTo(BigDecimal.ZERO) < 0) {
                result = BigDecimal.ZERO;
            }
            // toPlainString avoids exponent form, so a tiny amount is written as 0.0000001 rather
            // than 1E-7.
            fragment.etAmount.setText(result.toPlainString());
        } else {
            fragment.etAmount.setText(amount.toPlainString());
        }
    }

    public MaxAmountClickListener(Result2 metaResult, ContractGasProvider gasProvider, DepositFragment fragment) {
        this.metaResult = metaResult;
        this.gasProvider = gasProvider;
        this.fragment = fragment;
    }
}
