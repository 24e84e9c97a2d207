/*
 * Observer that fills the gas fee popup once its data arrives. It receives a ListTriple of
 * GasTracker, fee Token and TokenPrice, swaps the loading indicator for the gas choice group, and
 * writes three fee rows. GasPopupHelper.formatGasFeeRange computes each row from the same base fee
 * and the gas limit captured at construction. The rows differ only in the tracker's fast,
 * recommended or safe priority fee.
 */
package app.gas.popup;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.channel.utils.AccountPagePair;
import app.channel.utils.ListTriple;

import org.meltanor.walletv3.app.data.GasTracker;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenPrice;

public final class GasFeeUpdater implements q.s.g0 {
    public final GasPopupHelper helper;
    /**
     * Gas limit fixed at construction and applied to all three fee rows.
     */
    public final BigInteger gasLimit;

    public GasFeeUpdater(GasPopupHelper gasPopupHelper, BigInteger gasLimit) {
        this.helper = gasPopupHelper;
        this.gasLimit = gasLimit;
    }

    @Override
    public final void a(Object obj) {
        GasPopupHelper this_apply = this.helper;
        BigInteger gasLimit = this.gasLimit;
        ListTriple result = (ListTriple) obj;
        d.b0.c.l.e(this_apply, "this$0");
        d.b0.c.l.e(gasLimit, "$gasLimit");
        // The loading icon goes INVISIBLE (4), keeping its space, and the gas options become
        // VISIBLE (0).
        this_apply.getIvLoading().setVisibility(4);
        this_apply.rgGas.setVisibility(0);
        GasTracker tracker = (GasTracker) result.first;
        Token token = (Token) result.second;
        BigDecimal priceBig = d.g0.g.R(((TokenPrice) result.third).getPrice());
        // When the price yields no BigDecimal, zero is used, so the three rows are still computed.
        if (priceBig == null) {
            priceBig = BigDecimal.ZERO;
        }
        d.b0.c.l.d(priceBig, "platformTokenPrice");
        BigInteger fastBaseFee = tracker.getBaseFeePerGas();
        d.b0.c.l.d(fastBaseFee, "tracker.baseFeePerGas");
        AccountPagePair fast = this_apply.formatGasFeeRange(token, priceBig, fastBaseFee, tracker.getMaxPriorityFeePerGasFast(), gasLimit);
        this_apply.tvFastEth.setText((CharSequence) fast.first);
        this_apply.tvFastRoundCurrency.setText((CharSequence) fast.second);
        BigInteger recommendedBaseFee = tracker.getBaseFeePerGas();
        d.b0.c.l.d(recommendedBaseFee, "tracker.baseFeePerGas");
        AccountPagePair recommended = this_apply.formatGasFeeRange(token, priceBig, recommendedBaseFee, tracker.getMaxPriorityFeePerGasRecommended(), gasLimit);
        this_apply.tvRecommendedEth.setText((CharSequence) recommended.first);
        this_apply.tvRecommendedRoundCurrency.setText((CharSequence) recommended.second);
        BigInteger safeBaseFee = tracker.getBaseFeePerGas();
        d.b0.c.l.d(safeBaseFee, "tracker.baseFeePerGas");
        AccountPagePair safe = this_apply.formatGasFeeRange(token, priceBig, safeBaseFee, tracker.getMaxPriorityFeePerGasSafe(), gasLimit);
        // The safe priority fee feeds the slow row's views.
        this_apply.tvSlowEth.setText((CharSequence) safe.first);
        this_apply.tvSlowRoundCurrency.setText((CharSequence) safe.second);
    }
}
