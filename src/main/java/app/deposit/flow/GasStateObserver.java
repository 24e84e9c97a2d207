package app.deposit.flow;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.tx.gas.ContractGasProvider;
import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;

import app.main.wallet.data.gas.GasCalculationData;
import app.main.wallet.model.result.Result;
import app.ui.liquidity.AmountFormatter;

/**
 * Rebinds the gas text, deposit button, gas area and max button every time the gas result changes.
 */
public final class GasStateObserver implements q.s.g0 {
    public final CustomDepositFragment fragment;

    @Override
    public final void a(Object o) {
        CustomDepositFragment fragment = this.fragment;
        Result metaResult = (Result) o;
        // On Success, tvGas shows a fee range in token units. The upper bound is gasLimit times
        // (maxFee + baseGas), and the lower bound is gasLimit times minGas().
        if (metaResult instanceof Result.Success) {
            fragment.btnDeposit.setOnClickListener(new DepositConfirmClickListener(fragment, metaResult));
            Result.Success success = (Result.Success) metaResult;
            ContractGasProvider gasProvider = ((GasCalculationEnvelope) success.data).gasProvider;
            Token token = fragment.getViewModel().staticInfoRepository.getValue()
                    .tokenFor(((GasCalculationEnvelope) success.data).network.getChainId());
            GasCalculationData gasData = GasCalculationData.Companion.fromGasProvider(
                    (StaticEIP1559GasProvider) ((GasCalculationEnvelope) success.data).gasProvider);
            // Example: with maxFee 2 and baseGas 30, maxPrice is 32 per unit of gas, and a gas
            // limit of 21000 gives 672000 smallest units.
            BigInteger maxPrice = gasData.maxFee.add(gasData.baseGas);
            BigInteger maxGas = r.a.a.a.a.g0((StaticEIP1559GasProvider) ((GasCalculationEnvelope) success.data).gasProvider,
                    "metaResult.data.gasProvider.gasLimit", maxPrice, "this.multiply(other)");
            BigInteger minPrice = gasData.minGas();
            BigInteger minGas = r.a.a.a.a.g0((StaticEIP1559GasProvider) ((GasCalculationEnvelope) success.data).gasProvider,
                    "metaResult.data.gasProvider.gasLimit", minPrice, "this.multiply(other)");
            BigDecimal gas1 = token.intoDecimal(maxGas);
            BigDecimal gas2 = token.intoDecimal(minGas);

            // Both bounds are rounded to 6 decimals and followed by the token symbol, for example
            // "0.000672 - 0.00063 ETH".
            fragment.tvGas.setText(AmountFormatter.toReadable(gas1, 6, null, 2) + " - "
                    + AmountFormatter.toReadable(gas2, 6, null, 2) + " " + token.getSymbol());

            fragment.areaGas.setOnClickListener(new GasAreaClickListener(fragment, metaResult));
            fragment.tvMax.setOnClickListener(new MaxAmountClickListener(metaResult, gasProvider, fragment));
        }
        // On Failure, the text shows none, the button routes to an error listener and the gas and
        // max click handlers are cleared. Because of this, stale Success listeners can never run
        // with a failed result.
        if (metaResult instanceof Result.Failure) {
            fragment.tvGas.setText(fragment.N(R.string.text_none));
            fragment.btnDeposit.setOnClickListener(new DepositErrorClickListener(fragment, metaResult));
            fragment.areaGas.setOnClickListener(null);
            fragment.tvMax.setOnClickListener(null);
        }
    }

    public GasStateObserver(CustomDepositFragment fragment) {
        this.fragment = fragment;
    }
}
