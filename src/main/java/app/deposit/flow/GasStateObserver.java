/*
 * Observer that rewires the deposit screen from each Result2 of DepositParams. On Success it gives
 * the deposit button a confirm listener, shows a fee range in gasText and binds the gas area and
 * max text to listeners holding that result. On Failure it shows the none text, gives the deposit
 * button an error listener and clears the other two listeners. Any other value, null included,
 * leaves the screen untouched.
 */
package app.deposit.flow;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.tx.gas.ContractGasProvider;
import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;

import app.token.GasPriceBundle;
import app.util.CommonUtils;
import app.channel.utils.result.Result2;
import app.transfer.ui.DepositParams;
import app.ui.liquidity.AmountFormatter;

public final class GasStateObserver implements androidx.lifecycle.Observer {
    public final DepositFragment fragment;

    @Override
    public final void onChanged(Object o) {
        DepositFragment fragment = this.fragment;
        Result2 metaResult = (Result2) o;
        if (metaResult instanceof Result2.Success) {
            fragment.depositButton.setOnClickListener(new DepositConfirmClickListener(fragment, metaResult));
            Result2.Success success = (Result2.Success) metaResult;
            ContractGasProvider gasProvider = ((DepositParams) success.data).gasProvider;
            // The fee range is priced in the native token of the account's chain, looked up
            // through a repository instance created here.
            Token token = fragment.getViewModel().getStaticInfoRepository().create()
                    .getNativeToken(((DepositParams) success.data).account.getChainId());
            GasPriceBundle gasData = GasPriceBundle.from(
                    (StaticEIP1559GasProvider) ((DepositParams) success.data).gasProvider);
            // Upper price is priority fee plus base fee, e.g. base 30 and priority 2 give 32; the
            // lower price below is the base fee alone, 30.
            BigInteger maxPrice = gasData.maxPriorityFeePerGas.add(gasData.baseFeePerGas);
            BigInteger maxGas = CommonUtils.scaleGasLimit((StaticEIP1559GasProvider) ((DepositParams) success.data).gasProvider,
                    "metaResult.data.gasProvider.gasLimit", maxPrice, "this.multiply(other)");
            BigInteger minPrice = gasData.baseFeePerGas;
            BigInteger minGas = CommonUtils.scaleGasLimit((StaticEIP1559GasProvider) ((DepositParams) success.data).gasProvider,
                    "metaResult.data.gasProvider.gasLimit", minPrice, "this.multiply(other)");
            // Both figures are converted by the native token, so they share its unit and symbol.
            BigDecimal gas1 = token.intoDecimal(maxGas);
            BigDecimal gas2 = token.intoDecimal(minGas);

            // Text reads "high - low SYMBOL", the max-price figure first, each side formatted with
            // 6 and HALF_UP.
            fragment.gasText.setText(AmountFormatter.formatDecimal(gas1, 6, java.math.RoundingMode.HALF_UP) + " - "
                    + AmountFormatter.formatDecimal(gas2, 6, java.math.RoundingMode.HALF_UP) + " " + token.getSymbol());

            fragment.areaGas.setOnClickListener(new GasAreaClickListener(fragment, metaResult));
            fragment.maxText.setOnClickListener(new MaxAmountClickListener(metaResult, gasProvider, fragment));
        }
        // Clearing the gas area and max listeners keeps their Success-only casts from running
        // while the result is a Failure.
        if (metaResult instanceof Result2.Failure) {
            fragment.gasText.setText(fragment.getString(R.string.text_none));
            fragment.depositButton.setOnClickListener(new ErrorClickListener2(fragment, metaResult));
            fragment.areaGas.setOnClickListener(null);
            fragment.maxText.setOnClickListener(null);
        }
    }

    public GasStateObserver(DepositFragment fragment) {
        this.fragment = fragment;
    }
}
