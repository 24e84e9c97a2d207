/*
 * Click handler that reads the custom gas inputs of a GasPopupHelper, checks them and hands an
 * EIP-1559 gas provider to the helper's onCommit callback. Empty or unparsable fee fields count as
 * zero. On success both gas windows are dismissed; when a rule fails, a short toast is shown and
 * nothing is committed.
 */
package app.gas.popup;

import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.util.CommonUtils;

import d.b0.c.l;
import d.g0.g;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.R;

public final class ApplyGasFeeClickListener implements View.OnClickListener {

    public final GasPopupHelper owner;

    public ApplyGasFeeClickListener(GasPopupHelper gasPopupHelper) {
        this.owner = gasPopupHelper;
    }

    @Override
    public final void onClick(View view) {
        GasPopupHelper gasPopupHelper = this.owner;
        l.e(gasPopupHelper, "this$0");
        BigDecimal parseEditTextDecimal = CommonUtils.parseEditTextDecimal(gasPopupHelper.etMaxPriorityFee);
        if (parseEditTextDecimal == null) {
            parseEditTextDecimal = BigDecimal.ZERO;
        }
        // Scales the entered number by 10^9 and drops any remaining fraction, e.g. 1.5 becomes
        // 1500000000 while 0.0000000001 becomes 0, which then fails the zero check below.
        BigInteger bigInteger = parseEditTextDecimal.multiply(BigDecimal.TEN.pow(9)).toBigInteger();
        BigDecimal parseEditTextDecimal2 = CommonUtils.parseEditTextDecimal(gasPopupHelper.etMaxFee);
        if (parseEditTextDecimal2 == null) {
            parseEditTextDecimal2 = BigDecimal.ZERO;
        }
        BigInteger bigInteger2 = parseEditTextDecimal2.multiply(BigDecimal.TEN.pow(9)).toBigInteger();
        // If g.S returns null for the gas limit text, zero is used as the limit.
        BigInteger gasLimit = g.S(gasPopupHelper.etGasLimit.getText().toString());
        if (gasLimit == null) {
            gasLimit = BigInteger.ZERO;
        }
        int i = R.string.max_priority_fee_cannot_zero;
        if (l.a(bigInteger, BigInteger.ZERO)) {
            Toast.makeText(gasPopupHelper.appContext, i, 0).show();
        } else if (bigInteger2.compareTo(bigInteger) >= 0) {
            gasPopupHelper.onCommit.invoke(new StaticEIP1559GasProvider(gasPopupHelper.chain.chainId, bigInteger2, bigInteger, gasLimit));
            gasPopupHelper.gasSelectWindow.dismiss();
            gasPopupHelper.gasCustomizeWindow.dismiss();
        } else {
            Toast.makeText(gasPopupHelper.appContext, R.string.max_fee_cannot_lower_than_max_priority_fee, 0).show();
        }
    }
}
