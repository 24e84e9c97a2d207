/*
 * Click handler that fills the EcoDepositFragment amount input with the largest amount the user
 * can send, using the DepositParams held in a successful Result2. For the platform token it
 * reserves the worst-case gas fee from the balance; other tokens use the full balance.
 */
package app.deposit.flow;

import android.view.View;
import android.widget.EditText;

import app.channel.utils.result.Result2;
import app.transfer.ui.DepositParams;
import app.ui.liquidity.AmountFormatter;
import d.b0.c.l;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

public final class MaxAmountClickListener2 implements View.OnClickListener {

    public final Result2 result;

    public final EcoDepositFragment fragment;

    public MaxAmountClickListener2(Result2 result2, EcoDepositFragment ecoDepositFragment) {
        this.result = result2;
        this.fragment = ecoDepositFragment;
    }

    @Override
    public final void onClick(View view) {
        Result2 result2 = this.result;
        EcoDepositFragment ecoDepositFragment = this.fragment;
        int i = EcoDepositFragment.INITIAL_FLAG;
        l.e(ecoDepositFragment, "this$0");
        // The cast assumes the listener was built with a Result2.Success; any other result throws
        // ClassCastException on click.
        DepositParams depositParams = (DepositParams) ((Result2.Success) result2).value;
        L1BalanceComponent l1BalanceComponent = depositParams.balance;
        BigDecimal bigDecimal = null;
        if (l1BalanceComponent.balance.token.isPlatformToken()) {
            StaticEIP1559GasProvider gasProvider = depositParams.gasProvider;
            BigInteger maxFeePerGas = gasProvider.getMaxFeePerGas();
            l.d(maxFeePerGas, "gasProvider.getMaxFeePerGas(\"\")");
            BigInteger gasLimit = gasProvider.getGasLimit();
            l.d(gasLimit, "gasProvider.gasLimit");
            // Worst-case fee in the token's smallest unit: maxFeePerGas 20,000,000,000 times
            // gasLimit 21,000 gives 420,000,000,000,000, which intoDecimal then converts to the
            // balance's decimal form.
            BigInteger multiply = maxFeePerGas.multiply(gasLimit);
            l.d(multiply, "this.multiply(other)");
            BigDecimal intoDecimal = l1BalanceComponent.balance.token.intoDecimal(multiply);
            BigDecimal subtract = l1BalanceComponent.balance.amountDecimal.subtract(intoDecimal);
            l.d(subtract, "this.subtract(other)");
            // Clamped at zero: a balance of 0.0001 against a fee of 0.00042 gives -0.00032, which
            // becomes 0.
            bigDecimal = subtract.max(BigDecimal.ZERO);
        } else {
            bigDecimal = l1BalanceComponent.balance.amountDecimal;
        }
        EditText amountInput = ecoDepositFragment.amountInput;
        if (amountInput != null) {
            l.d(bigDecimal, "maxDecimal");
            // DOWN rounding keeps the filled amount from rounding up past the computed maximum,
            // unlike the HALF_UP used for the balance label.
            amountInput.setText(AmountFormatter.formatDecimal(bigDecimal, 6, java.math.RoundingMode.DOWN));
            return;
        }
        l.l("etAmount");
        throw null;
    }
}
