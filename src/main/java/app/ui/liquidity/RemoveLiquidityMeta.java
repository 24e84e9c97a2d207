/*
 * Bundles the LP pair, the user's layer balance, the pool price, the slippage and the fee for
 * removing liquidity. It works out whether the pool price can be used, and how much of each token
 * the user's whole LP position redeems for. The remove amounts depend on findUserPosition, which
 * finds the position matching this LP token in the balance list.
 */
package app.ui.liquidity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

import app.repository.LayerBalance;
import app.repository.LpTokenPair;
import app.repository.LiquidityPosition;
import app.repository.TokenBalance;
import org.meltanor.walletv3.app.data.PairPrice;

public final class RemoveLiquidityMeta {
    public final LpTokenPair lpComplete;
    public final LayerBalance layerBalance;
    public final PairPrice pairPrice;
    public final BigDecimal slippage;
    public final TokenBalance fee;

    /**
     * Set to true only when the pool's A amount, B amount and total LP are all non-zero. The check
     * uses compareTo, so 0.00 also counts as zero.
     */
    public final boolean hasValidPrice;

    /**
     * Both amounts are copied from pairPrice at construction. They are left out of equals,
     * hashCode and toString, which compare and print pairPrice itself.
     */
    public final BigDecimal amountA;
    public final BigDecimal amountB;

    public RemoveLiquidityMeta(LpTokenPair lpComplete, LayerBalance layerBalance, PairPrice pairPrice,
                               BigDecimal slippage, TokenBalance fee) {
        this.lpComplete = lpComplete;
        this.layerBalance = layerBalance;
        this.pairPrice = pairPrice;
        this.slippage = slippage;
        this.fee = fee;
        this.hasValidPrice = pairPrice.getAmountADecimal().compareTo(BigDecimal.ZERO) != 0
                && pairPrice.getAmountBDecimal().compareTo(BigDecimal.ZERO) != 0
                && pairPrice.getTotalDecimal().compareTo(BigDecimal.ZERO) != 0;
        this.amountA = pairPrice.getAmountADecimal();
        this.amountB = pairPrice.getAmountBDecimal();
    }

    /**
     * The user's share of pool A is pool A times the user's LP, divided by the total LP, truncated
     * to tokenA's decimals. For example, 200 × 10 / 100 gives 20. A total equal to ZERO returns
     * zero instead of dividing.
     */
    public final BigDecimal computeRemoveAmountA() {
       return Objects.equals(pairPrice.getTotalDecimal(), BigDecimal.ZERO) ? BigDecimal.ZERO
       : pairPrice.getAmountADecimal()
                .multiply(findUserPosition().amountDecimal)
                .divide(pairPrice.getTotalDecimal(), lpComplete.tokenA.getDecimals(), RoundingMode.DOWN);
    }

    /**
     * The same share is computed for pool B, truncated to tokenB's decimals. Rounding DOWN keeps
     * each shown amount from ever exceeding the exact proportional share.
     */
    public final BigDecimal computeRemoveAmountB() {
        return Objects.equals(pairPrice.getTotalDecimal(), BigDecimal.ZERO) ? BigDecimal.ZERO
        : pairPrice.getAmountBDecimal()
            .multiply(findUserPosition().amountDecimal)
            .divide(pairPrice.getTotalDecimal(), lpComplete.tokenB.getDecimals(), RoundingMode.DOWN);
    }

    // Falls back to an empty position when the balance holds none of this LP token.
    public final LiquidityPosition findUserPosition()
    {
        // Only the LiquidityPosition entries in the balance list are considered; other balance
        // types are skipped.
        ArrayList<LiquidityPosition> positions = new ArrayList<>();
        for (Object item : layerBalance.balances) {
            if (item instanceof LiquidityPosition) {
                positions.add((LiquidityPosition) item);
            }
        }
        LiquidityPosition found = null;
        // Positions match on the LP token id, and the first match wins if the id appears more than
        // once.
        for (LiquidityPosition position : positions) {
            if (position.pair.getId() == lpComplete.lpToken.getId()) {
                found = position;
                break;
            }
        }
        if (found == null) {
            // The placeholder is built anew on each call from the LP token and both pair tokens,
            // with every numeric argument zero.
            found = new LiquidityPosition(lpComplete.lpToken, lpComplete.tokenA, lpComplete.tokenB,
                    BigInteger.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
        }
        return found;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoveLiquidityMeta)) {
            return false;
        }
        RemoveLiquidityMeta other = (RemoveLiquidityMeta) o;
        // BigDecimal equality counts scale, so a slippage of 0.5 and one of 0.50 make two
        // instances unequal.
        return Objects.equals(lpComplete, other.lpComplete)
                && Objects.equals(layerBalance, other.layerBalance)
                && Objects.equals(pairPrice, other.pairPrice)
                && Objects.equals(slippage, other.slippage)
                && Objects.equals(fee, other.fee);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this throws a NullPointerException if any of the five fields is null.
        int result = lpComplete.hashCode() * 31;
        result = (layerBalance.hashCode() + result) * 31;
        result = (pairPrice.hashCode() + result) * 31;
        result = (slippage.hashCode() + result) * 31;
        return fee.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("RemoveLiquidityMeta(lpComplete=").append(lpComplete).append(", layerBalance=").append(layerBalance)
                .append(", pairPrice=").append(pairPrice).append(", slippage=").append(slippage).append(", fee=").append(fee)
                .append(')').toString();
    }
}
