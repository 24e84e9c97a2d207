package app.deposit.flow;

import android.view.View;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.tx.gas.ContractGasProvider;
import org.meltanor.walletv3.app.data.Token;

import app.main.wallet.model.result.Result;

/**
 * Fills the amount field with the largest amount the user can deposit.
 */
public final class MaxAmountClickListener implements View.OnClickListener {
    public final Result metaResult;
    public final ContractGasProvider gasProvider;
    public final CustomDepositFragment fragment;

    @Override
    public final void onClick(View view) {
        // This assumes metaResult is Success, which holds because the listener is set only on
        // Success.
        Result.Success success = (Result.Success) metaResult;
        Token token = ((GasCalculationEnvelope) success.data).token();
        BigDecimal amount = ((GasCalculationEnvelope) success.data).balances.max.amount;

        if (token.isPlatformToken()) {
            // the platform token also pays the gas, so keep the fee out of the maximum
            BigInteger gasFee = gasProvider.getGasPrice().multiply(gasProvider.getGasLimit());
            BigDecimal result = amount.subtract(token.intoDecimal(gasFee));
            // If the fee exceeds the balance, the result is clamped to zero. For example, a
            // balance of 0.001 with a fee of 0.002 shows 0, not -0.001.
            if (result.compareTo(BigDecimal.ZERO) < 0) {
                result = BigDecimal.ZERO;
            }
            // toPlainString keeps small amounts out of exponent notation, so the field holds plain
            // digits.
            fragment.etAmount.setText(result.toPlainString());
        } else {
            fragment.etAmount.setText(amount.toPlainString());
        }
    }

    public MaxAmountClickListener(Result metaResult, ContractGasProvider gasProvider, CustomDepositFragment fragment) {
        this.metaResult = metaResult;
        this.gasProvider = gasProvider;
        this.fragment = fragment;
    }
}
