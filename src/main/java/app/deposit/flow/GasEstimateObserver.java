/*
 * Shows the gas fee range on EcoDepositFragment each time a StaticEIP1559GasProvider is observed.
 * A null provider shows the text_none string. Otherwise the code looks up the account's native
 * token and computes a low fee from base plus priority fee and a high fee from the max fee per
 * gas, each against the gas limit. Both are converted to the token's decimal amount and written to
 * gasLabel as "low - high SYMBOL".
 */
package app.deposit.flow;

import android.widget.TextView;

import app.chain.Chain;

import app.repository.TokenStore;

import app.token.GasPriceBundle;

import app.ui.liquidity.AmountFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

public final class GasEstimateObserver implements androidx.lifecycle.Observer {

    public final EcoDepositFragment fragment;

    @Override
    public final void onChanged(Object obj) {

        EcoDepositFragment fragment = this.fragment;
        StaticEIP1559GasProvider gasProvider = (StaticEIP1559GasProvider) obj;

        int INITIAL_FLAG = EcoDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(fragment, "this$0");
        if (gasProvider == null) {
            TextView tvGas = fragment.gasLabel;
            if (tvGas == null) {
                d.b0.c.l.l("tvGas");
                throw null;
            }
            tvGas.setText(fragment.getString(R.string.text_none));
        } else {
            TokenStore tokenStore = fragment
                    .getViewModel()
                    .getStaticInfoRepo()
                    .create();
            Account account = fragment.getViewModel().getAccount();
            // Without an account, or with a null chain id, the native token lookup falls back to
            // Chain.MAINNET.chainId.
            Long chainId = null;
            if (account != null) {
                chainId = account.getChainId();
            }
            Token token = tokenStore.getNativeToken(chainId == null ? Chain.MAINNET.chainId : chainId.longValue());
            GasPriceBundle parsed = GasPriceBundle.Companion.from(gasProvider);

            // Low estimate per unit of gas: for example base 30 plus priority 2 gives 32, and 32
            // times a gas limit of 21000 gives 672000 in the token's smallest unit before
            // intoDecimal scales it.
            BigInteger minPerGas = parsed.baseFeePerGas.add(parsed.maxPriorityFeePerGas);
            BigInteger minGasFee = minPerGas.multiply(gasProvider.getGasLimit());
            BigInteger maxGasFee = r.a.a.a.a.g0(gasProvider, "gasProvider.gasLimit", parsed.getMaxFeePerGas(), "this.multiply(other)");

            BigDecimal gasDisplay = token.intoDecimal(minGasFee);
            BigDecimal maxDisplay = token.intoDecimal(maxGasFee);
            TextView tvGas = fragment.gasLabel;
            if (tvGas == null) {
                d.b0.c.l.l("tvGas");
                throw null;
            }
            // Both ends of the range are formatted to 6 decimal places with HALF_UP rounding.
            tvGas.setText(AmountFormatter.formatDecimal(gasDisplay, 6, java.math.RoundingMode.HALF_UP) + " - " + AmountFormatter.formatDecimal(maxDisplay, 6, java.math.RoundingMode.HALF_UP) + " " + token.getSymbol());
        }
    }

    public GasEstimateObserver(EcoDepositFragment fragment) {

        this.fragment = fragment;
    }
}
