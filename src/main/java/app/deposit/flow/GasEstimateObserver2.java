/*
 * Observes the fee estimate Result2 for ClassicDepositFragment and updates the deposit UI on each
 * change. On Success it binds the deposit button, gas area and max label to listeners carrying
 * that result. It also writes into the gas label a fee range computed from the EIP-1559 gas
 * provider in the DepositParams and the chain's native token. On Failure it shows text_none, makes
 * the button report the error and removes the gas area and max label listeners. A non-Result2
 * value makes the cast throw; null matches neither branch and changes nothing.
 */
package app.deposit.flow;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.channel.utils.result.Result2;
import app.transfer.ui.DepositParams;
import app.token.GasPriceBundle;
import app.ui.liquidity.AmountFormatter;
import app.util.CommonUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.tx.gas.ContractGasProvider;
import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;

public final class GasEstimateObserver2 implements androidx.lifecycle.Observer {
    public final ClassicDepositFragment dialog;

    @Override
    public final void onChanged(Object obj) {
        Result2 metaResult = (Result2) obj;
        ClassicDepositFragment this$0 = this.dialog;
        int i = ClassicDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(this$0, "this$0");
        if (metaResult instanceof Result2.Success) {
            Button btnDeposit = this$0.btnDeposit;
            if (btnDeposit != null) {
                btnDeposit.setOnClickListener(new DepositConfirmListener(this$0, metaResult));
                Result2.Success success = (Result2.Success) metaResult;
                ContractGasProvider gasProvider = ((DepositParams) success.data).gasProvider;
                // The symbol and decimals used below come from the native token of the account's
                // chain, looked up through getStaticInfoRepository().create() on each emission.
                Token token = this$0.getViewModel().getStaticInfoRepository().create().getNativeToken(((DepositParams) success.data).account.getChainId());
                // The fee math casts the provider to StaticEIP1559GasProvider. Any other
                // ContractGasProvider throws ClassCastException here, after the button listener is
                // already set but before the gas label changes.
                GasPriceBundle fromGasProvider = GasPriceBundle.from((StaticEIP1559GasProvider) ((DepositParams) success.data).gasProvider);
                // The lower bound pays base fee plus priority fee per gas, e.g. baseFeePerGas 30
                // and maxPriorityFeePerGas 2 give 32; the upper bound uses getMaxFeePerGas
                // instead.
                BigInteger minFee = fromGasProvider.baseFeePerGas.add(fromGasProvider.maxPriorityFeePerGas);
                d.b0.c.l.d(minFee, "this.add(other)");
                // Each per-gas price goes with the provider to CommonUtils.scaleGasLimit, and both
                // results are then converted with the native token's intoDecimal.
                BigInteger scaleGasLimit = CommonUtils.scaleGasLimit((StaticEIP1559GasProvider) ((DepositParams) success.data).gasProvider, "metaResult.data.gasProvider.gasLimit", minFee, "this.multiply(other)");
                BigInteger maxFee = fromGasProvider.getMaxFeePerGas();
                BigInteger scaleGasLimit2 = CommonUtils.scaleGasLimit((StaticEIP1559GasProvider) ((DepositParams) success.data).gasProvider, "metaResult.data.gasProvider.gasLimit", maxFee, "this.multiply(other)");
                BigDecimal intoDecimal = token.intoDecimal(scaleGasLimit);
                BigDecimal intoDecimal2 = token.intoDecimal(scaleGasLimit2);
                TextView tvGas = this$0.tvGas;
                if (tvGas != null) {
                    // The label reads "low - high SYMBOL", with both bounds passed to
                    // AmountFormatter with 6 and HALF_UP.
                    tvGas.setText(AmountFormatter.formatDecimal(intoDecimal, 6, java.math.RoundingMode.HALF_UP) + " - " + AmountFormatter.formatDecimal(intoDecimal2, 6, java.math.RoundingMode.HALF_UP) + ' ' + token.getSymbol());
                    View areaGas = this$0.areaGas;
                    if (areaGas != null) {
                        areaGas.setOnClickListener(new EstimateGasClickListener(this$0, metaResult));
                        TextView tvMax = this$0.tvMax;
                        if (tvMax != null) {
                            // The max label listener receives the provider as the uncast
                            // ContractGasProvider along with the result.
                            tvMax.setOnClickListener(new MaxAmountClickListener3(metaResult, gasProvider, this$0));
                        } else {
                            d.b0.c.l.l("tvMax");
                            throw null;
                        }
                    } else {
                        d.b0.c.l.l("areaGas");
                        throw null;
                    }
                } else {
                    d.b0.c.l.l("tvGas");
                    throw null;
                }
            } else {
                d.b0.c.l.l("btnDeposit");
                throw null;
            }
        }
        if (metaResult instanceof Result2.Failure) {
            TextView tvGas2 = this$0.tvGas;
            if (tvGas2 != null) {
                // The fee text is replaced so that no range from an earlier Success stays visible.
                tvGas2.setText(this$0.getString(R.string.text_none));
                Button btnDeposit2 = this$0.btnDeposit;
                if (btnDeposit2 != null) {
                    btnDeposit2.setOnClickListener(new ShowErrorClickListener(this$0, metaResult));
                    View areaGas2 = this$0.areaGas;
                    if (areaGas2 != null) {
                        // Clearing these listeners stops gas editing and max-amount taps from
                        // acting on the metadata of an earlier Success.
                        areaGas2.setOnClickListener(null);
                        TextView tvMax2 = this$0.tvMax;
                        if (tvMax2 != null) {
                            tvMax2.setOnClickListener(null);
                        } else {
                            d.b0.c.l.l("tvMax");
                            throw null;
                        }
                    } else {
                        d.b0.c.l.l("areaGas");
                        throw null;
                    }
                } else {
                    d.b0.c.l.l("btnDeposit");
                    throw null;
                }
            } else {
                d.b0.c.l.l("tvGas");
                throw null;
            }
        }
    }

    public GasEstimateObserver2(ClassicDepositFragment dialog) {
        this.dialog = dialog;
    }
}
