/*
 * Writes a gas-fee range into the L1 fragment's gas label each time the observed gas provider
 * changes. The low bound is (base fee + priority fee) × gas limit, and the high bound comes from
 * the max fee per gas. Both bounds are converted with the native token of the account's chain and
 * shown as "min - max SYMBOL".
 */
package app.transfer.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.chain.Chain;
import app.repository.TokenStore;
import app.token.GasPriceBundle;
import app.ui.liquidity.AmountFormatter;
import app.util.CommonUtils;
import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;
import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

public final class GasEstimateObserver implements Observer {
    public final TransferL1Fragment fragment;

    @Override
    public final void onChanged(Object o) {
        TransferL1Fragment self = this.fragment;
        StaticEIP1559GasProvider obj = (StaticEIP1559GasProvider) o;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // With no gas provider yet, the label shows the "none" string instead of a range.
        if (obj == null) {
            TextView textView = self.gasLabel;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvGas");
                textView = null;
            }
            textView.setText(self.getString(R.string.text_none));
        } else {
            TokenStore tokenStore = self.getViewModel().getStaticInfoRepo().create();
            Account account = self.getViewModel().getAccount();
            Chain chain = Chain.MAINNET;
            // Falls back to the mainnet chain id when there is no account or the account has no
            // chain id.
            Long l = account == null ? null : account.getChainId();
            Token token = tokenStore.getNativeToken(l == null ? chain.chainId : l.longValue());
            GasPriceBundle gasPrice = GasPriceBundle.from(obj);
            // Example: a base fee of 30 gwei, a priority fee of 2 gwei and a gas limit of 21000
            // give 32e9 × 21000 = 6.72e14 smallest units before conversion.
            BigInteger maxTx = gasPrice.baseFeePerGas.add(gasPrice.maxPriorityFeePerGas);
            Intrinsics.checkNotNullExpressionValue(maxTx, "this.add(other)");
            BigInteger maxTx2 = maxTx.multiply(obj.getGasLimit());
            Intrinsics.checkNotNullExpressionValue(maxTx2, "this.multiply(other)");
            // The upper bound comes from CommonUtils.scaleGasLimit, using the provider's gas limit
            // and the max fee per gas.
            BigInteger maxTx3 = CommonUtils.scaleGasLimit(obj, "gasProvider.gasLimit", gasPrice.getMaxFeePerGas(), "this.multiply(other)");
            BigDecimal maxDec = token.intoDecimal(maxTx2);
            BigDecimal maxDecMax = token.intoDecimal(maxTx3);
            TextView textView2 = self.gasLabel;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvGas");
                textView2 = null;
            }
            // Each bound is passed with 6 and HALF_UP to AmountFormatter.formatDecimal, then the
            // two are joined with the native token's symbol.
            textView2.setText(AmountFormatter.formatDecimal(maxDec, 6, java.math.RoundingMode.HALF_UP) + " - " + AmountFormatter.formatDecimal(maxDecMax, 6, java.math.RoundingMode.HALF_UP) + " " + token.getSymbol());
        }
    }

    public GasEstimateObserver(TransferL1Fragment fragment) {
        this.fragment = fragment;
    }
}
