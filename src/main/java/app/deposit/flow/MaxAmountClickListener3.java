/*
 * Fills the amount field of ClassicDepositFragment with the largest amount that can be deposited
 * from a loaded DepositParams. For the platform token, the fee of gas price times gas limit is
 * converted to a decimal, subtracted from the balance and clamped at zero. Any other token puts
 * the whole balance into the field.
 */
package app.deposit.flow;

import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.channel.utils.result.Result2;
import app.transfer.ui.DepositParams;

import org.web3j.tx.gas.ContractGasProvider;
import org.meltanor.walletv3.app.data.Token;

public final class MaxAmountClickListener3 implements View.OnClickListener {

    public final Result2 result;
    public final ContractGasProvider gasProvider;
    public final ClassicDepositFragment fragment;

    @Override
    public final void onClick(View it) {
        Result2 result = this.result;
        ContractGasProvider gasProvider = this.gasProvider;
        ClassicDepositFragment fragment = this.fragment;
        int INITIAL_FLAG = ClassicDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(gasProvider, "$gasProvider");
        d.b0.c.l.e(fragment, "this$0");
        // result must be a Result2.Success holding DepositParams, or these casts throw.
        Token token = ((DepositParams) (((Result2.Success) result).data)).balance.balance.token;
        BigDecimal balance = ((DepositParams) (((Result2.Success) result).data)).balance.balance.amountDecimal;
        if (token.isPlatformToken()) {
            BigInteger gasPrice = gasProvider.getGasPrice();
            d.b0.c.l.d(gasPrice, "gasProvider.gasPrice");
            BigInteger gasLimit = gasProvider.getGasLimit();
            d.b0.c.l.d(gasLimit, "gasProvider.gasLimit");
            // The gasLimit variable is reused to hold the total fee in smallest units, e.g.
            // 20000000000 times 21000 gives 420000000000000.
            gasLimit = gasPrice.multiply(gasLimit);
            d.b0.c.l.d(gasLimit, "this.multiply(other)");
            // If intoDecimal turns that fee into 0.00042 and the balance is 1.5, the field gets
            // 1.49958.
            balance = balance.subtract(token.intoDecimal(gasLimit));
            d.b0.c.l.d(balance, "this.subtract(other)");
            // A balance below the fee, such as 0.0003 against 0.00042, would go negative, so it is
            // clamped to 0 instead.
            if (balance.compareTo(BigDecimal.ZERO) < 0) {
                balance = BigDecimal.ZERO;
                d.b0.c.l.d(balance, "ZERO");
            }
            EditText etAmount = fragment.etAmount;
            if (etAmount == null) {
                d.b0.c.l.l("etAmount");
                throw null;
            } else {
                // toPlainString keeps small results such as 0.00001 in plain digits rather than
                // 1E-5, so the field holds ordinary decimal text.
                etAmount.setText(balance.toPlainString());
            }
        } else {
            EditText etAmount = fragment.etAmount;
            if (etAmount == null) {
                d.b0.c.l.l("etAmount");
                throw null;
            } else {
                etAmount.setText(balance.toPlainString());
            }
        }
    }

    public MaxAmountClickListener3(Result2 result, ContractGasProvider gasProvider, ClassicDepositFragment fragment) {

        this.result = result;
        this.gasProvider = gasProvider;
        this.fragment = fragment;
    }
}
