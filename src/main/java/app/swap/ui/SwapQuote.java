/*
 * Builds a complete quote for swapping an amount through a liquidity pair. It gives the pool
 * output after a 0.25% pool fee, a fixed fee and a 0.05% dynamic fee charged in the fee currency,
 * the minimum output under slippage, the effective rate and the price impact. The constructor
 * derives every field once from the metadata and the amount. Equality rests on those two inputs
 * alone.
 */
package app.swap.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import org.meltanor.walletv3.app.data.Token;

public final class SwapQuote {
    public final SwapMetaData meta;
    public final BigDecimal amountInDecimal;

    public final Token tokenIn;
    public final SwapLpMeta pair;
    public final Token tokenOut;
    public final BigDecimal priceIn;
    public final BigDecimal priceOut;
    public final BigDecimal reserveIn;
    public final BigDecimal reserveOut;

    public final BigDecimal fixedFee;
    public final BigDecimal dynamicFee;
    public final BigDecimal totalFee;
    public final boolean isFeeToken;
    public final Token feeCurrency;

    public final BigDecimal amountAfterFee;
    public final BigDecimal amountOutMinDecimal;
    public final double priceImpact;
    public final BigDecimal estimateRate;

    public SwapQuote(SwapMetaData meta, BigDecimal amountInDecimal) {
        this.meta = meta;
        this.amountInDecimal = amountInDecimal;
        this.tokenIn = meta.tokenIn;
        this.pair = meta.lpMeta;
        this.tokenOut = pair.getOtherToken(tokenIn);

        this.priceIn = tokenIn.getId() == this.pair.lpComplete.tokenA.getId() ?
                new BigDecimal(pair.priceA.getPrice()) :
                new BigDecimal(pair.priceB.getPrice());
        this.priceOut = tokenIn.getId() == this.pair.lpComplete.tokenA.getId() ?
                new BigDecimal(pair.priceB.getPrice()) :
                new BigDecimal(pair.priceA.getPrice());

        this.reserveIn = pair.getAmountOf(this.tokenIn);
        this.reserveOut = pair.getOtherAmountOf(this.tokenIn);

        // This must be set before the fees, because getActualAmountIn reads it.
        this.isFeeToken = meta.tokenIn.isFeeToken();
        this.feeCurrency = this.isFeeToken ? this.tokenIn : this.tokenOut;

        BigDecimal zero = BigDecimal.ZERO;
        // The fixed fee value is converted into the fee currency by dividing by that token's
        // price, so 0.5 at price 2 gives 0.25. A price of zero or below gives no fixed fee.
        this.fixedFee = this.isFeeToken ?
                this.priceIn.compareTo(zero) > 0 ?
                        meta.fixedFeeValue.divide(this.priceIn, tokenIn.getDecimals(), RoundingMode.HALF_DOWN) :
                        BigDecimal.ZERO :
                this.priceOut.compareTo(zero) > 0 ?
                        meta.fixedFeeValue.divide(this.priceOut, tokenOut.getDecimals(), RoundingMode.HALF_DOWN) :
                        BigDecimal.ZERO;

        // 0.05% of the fee currency's amount
        this.dynamicFee = this.isFeeToken ?
                amountInDecimal.multiply(new BigDecimal(String.valueOf(0.0005)))
                        .setScale(tokenIn.getDecimals(), RoundingMode.DOWN) :
                getEstimatedAmountOut().multiply(new BigDecimal(String.valueOf(0.0005)))
                    .setScale(tokenOut.getDecimals(), RoundingMode.DOWN);
        // When the output side pays, dynamicFee came from getEstimatedAmountOut while still unset;
        // this works because getActualAmountIn ignores it in that case.
        this.totalFee = fixedFee.add(dynamicFee);
        // If the input pays, fees were already taken from the input. Otherwise the output loses
        // 0.05% and the fixed fee, floored at zero, so 181.40 with fee 0.25 gives 181.0593.
        this.amountAfterFee = this.isFeeToken ?
                getEstimatedAmountOut() :
                zero.max(getEstimatedAmountOut().multiply(new BigDecimal(String.valueOf(0.9995))).subtract(fixedFee));

        // With output 181.40 and slippage 0.01, the minimum is 179.586.
        this.amountOutMinDecimal = getEstimatedAmountOut()
                .multiply(BigDecimal.ONE.subtract(meta.slippage))
                .setScale(tokenOut.getDecimals(), RoundingMode.DOWN);

        BigDecimal priceRatioValue = BigDecimal.ZERO;
        try {
            // Scale-sensitive equals lets a zero like 0.00 reach the division; the exception is
            // caught and the rate stays zero.
            priceRatioValue = Intrinsics.areEqual(getActualAmountIn(), BigDecimal.ZERO) ?
                    BigDecimal.ZERO :
                    getEstimatedAmountOut().divide(getActualAmountIn(), 6, RoundingMode.HALF_DOWN);
        } catch (Throwable t) {
            Timber.e(t, "estimateOutDecimal: " + getEstimatedAmountOut() + ", amountInDecimal: " + amountInDecimal +
                    ", actualAmountInDecimal: " + getActualAmountIn());
        }
        this.estimateRate = priceRatioValue;

        double impact = 0.0;
        // Reserves 1000 in and 2000 out give spot price 2. Input 100 gives about 181.40 out, a
        // price of 1.814, so the impact is 1 − 0.907 − 0.0025 = 0.0905. Errors leave 0.0.
        if (!Intrinsics.areEqual(amountInDecimal, BigDecimal.ZERO) &&
                !Intrinsics.areEqual(reserveIn, BigDecimal.ZERO) &&
                !Intrinsics.areEqual(reserveOut, BigDecimal.ZERO)) {
            int precision = Math.max(tokenIn.getDecimals(), tokenOut.getDecimals());
            try {
                BigDecimal quotePrice = reserveOut.divide(reserveIn, precision, RoundingMode.HALF_DOWN);
                BigDecimal swapPrice = getEstimatedAmountOut().divide(getActualAmountIn(), precision, RoundingMode.HALF_DOWN);
                impact = BigDecimal.ONE.subtract(swapPrice.divide(quotePrice, precision, RoundingMode.HALF_DOWN)).doubleValue() - 0.0025;
            } catch (Throwable t) {
            }
        }
        this.priceImpact = impact;
    }

    /**
     * When the input token pays fees, the entered amount loses the dynamic fee and is truncated to
     * the token's decimals.
     */
    public final BigDecimal getActualAmountIn() {
        return isFeeToken ?
                amountInDecimal.subtract(dynamicFee).setScale(meta.tokenIn.getDecimals(), RoundingMode.DOWN) :
                amountInDecimal;
    }

    /**
     * Uses the constant-product formula. With input 100 and reserves 1000/2000, in' is 99.75, and
     * 199500 / 1099.75 ≈ 181.40, rounded down. Input of zero or below gives zero.
     */
    public final BigDecimal getEstimatedAmountOut() {
        if (getActualAmountIn().compareTo(BigDecimal.ZERO) <= 0) {
            return BigDecimal.ZERO;
        }

        // 0.25% fee on the input amount
        BigDecimal amountInMinusFee = getActualAmountIn().multiply(
                new BigDecimal(String.valueOf(0.9975)));
        BigDecimal numerator = amountInMinusFee.multiply(reserveOut);
        BigDecimal denominator = reserveIn.add(amountInMinusFee);

        // A failed division is logged and reported as zero output.
        try {
            return numerator.divide(
                    denominator, tokenOut.getDecimals(), RoundingMode.DOWN);
        } catch (Exception e) {
            Timber.e("reserveIn: " + reserveIn + ", amountInMinusFee: " + amountInMinusFee);
            return BigDecimal.ZERO;
        }
    }

    /**
     * Equality uses only meta and the amount, since every other field derives from them.
     * BigDecimal scale counts, so 1.0 and 1.00 differ.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SwapQuote)) {
            return false;
        }
        SwapQuote that = (SwapQuote) object;
        if (!Intrinsics.areEqual(this.meta, that.meta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountInDecimal, that.amountInDecimal)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = meta.hashCode();
        result = 31 * result + amountInDecimal.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SwapConfirmData1(meta=" + meta + ", amountInDecimal=" + amountInDecimal + ')';
    }
}
