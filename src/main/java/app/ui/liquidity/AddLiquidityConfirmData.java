/*
 * Carries the add-liquidity metadata and the two entered amounts, and derives from them the LP
 * tokens the deposit would produce and the share of the pool it would then own. computeShareRatio
 * builds on computeLpAmount, and both need meta.pairMetadata to be non-null or they throw a
 * NullPointerException.
 */
package app.ui.liquidity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public final class AddLiquidityConfirmData {
    public final LiquidityMeta meta;
    public final BigDecimal amount1Decimal;
    public final BigDecimal amount2Decimal;

    public AddLiquidityConfirmData(LiquidityMeta meta, BigDecimal amount1Decimal, BigDecimal amount2Decimal) {
        this.meta = meta;
        this.amount1Decimal = amount1Decimal;
        this.amount2Decimal = amount2Decimal;
    }

    // An empty pool gets sqrt(amount1 * amount2), otherwise the share of the existing LP supply.
    public final BigDecimal computeLpAmount() {
        // Reserves are read relative to meta.baseToken, and the non-empty branch divides amount1
        // by reserveA, so amount1 and reserveA must describe the same token.
        PairMetadata pairMetadata = Objects.requireNonNull(meta.pairMetadata);
        BigDecimal reserveA = pairMetadata.getReserveA(meta.baseToken);
        BigDecimal reserveB = pairMetadata.getReserveB(meta.baseToken);

        if (reserveA.compareTo(BigDecimal.ZERO) == 0 || reserveB.compareTo(BigDecimal.ZERO) == 0) {
            // The product goes through double and String.valueOf, so the result carries the
            // double's short decimal text: amounts 4 and 9 give 36, then 6.0.
            double sqrt = Math.sqrt(amount1Decimal
                    .multiply(amount2Decimal)
                    .doubleValue());
            return new BigDecimal(String.valueOf(sqrt));
        }
        else
        {
            // Scales the current LP supply by amount1's fraction of reserveA, to the LP token's
            // decimals: a supply of 1000, amount1 of 5 and reserveA of 50 give 100.
            return pairMetadata.pairPrice
                    .getTotalDecimal()
                    .multiply(amount1Decimal)
                    .divide(reserveA, pairMetadata.pairInfo.lpToken.getDecimals(), RoundingMode.HALF_DOWN);
        }
    }

    public final BigDecimal computeShareRatio()
    {
        BigDecimal totalLp = Objects.requireNonNull(meta.pairMetadata)
                .pairPrice
                .getTotalDecimal()
                .add(computeLpAmount());

        // The new LP is divided by the supply plus the new LP, to 8 places: 100 over 1100 gives
        // 0.09090909. A zero sum returns zero instead of dividing.
        return totalLp.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                : computeLpAmount()
                .divide(totalLp, 8, RoundingMode.HALF_DOWN);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddLiquidityConfirmData)) {
            return false;
        }
        AddLiquidityConfirmData other = (AddLiquidityConfirmData) o;
        return Objects.equals(meta, other.meta)
                && Objects.equals(amount1Decimal, other.amount1Decimal)
                && Objects.equals(amount2Decimal, other.amount2Decimal);
    }

    @Override
    public int hashCode() {
        int result = meta.hashCode() * 31;
        result = (amount1Decimal.hashCode() + result) * 31;
        return amount2Decimal.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AddLiquidityConfirmData(meta=").append(meta).append(", amount1Decimal=").append(amount1Decimal)
                .append(", amount2Decimal=").append(amount2Decimal).append(')').toString();
    }
}
