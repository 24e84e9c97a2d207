/*
 * Holds one liquidity pair with its pool amounts and the prices of both tokens. It answers pool
 * questions relative to whichever token a swap starts from. The constructor derives isValid once
 * from pairPrice. The getters compare token ids with tokenA only, so any other token, even one
 * outside the pair, is treated as tokenB. equals, hashCode and toString use the four constructor
 * values.
 */
package app.swap.ui;

import java.math.BigDecimal;
import java.util.Objects;

import org.meltanor.walletv3.app.data.PairPrice;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenPrice;

import app.repository.LpTokenPair;

public final class SwapLpMeta {
    /**
     * Guards division: the exchange-rate label divides by a pool amount, and both pool amounts are
     * non-zero only when this is true.
     */
    public final boolean isValid;
    public final LpTokenPair lpComplete;
    public final PairPrice pairPrice;
    public final TokenPrice priceA;
    public final TokenPrice priceB;

    public SwapLpMeta(final LpTokenPair lpComplete, final PairPrice pairPrice, final TokenPrice priceA, final TokenPrice priceB) {
        d.b0.c.l.e(lpComplete, "lpComplete");
        d.b0.c.l.e(pairPrice, "pairPrice");
        d.b0.c.l.e(priceA, "priceA");
        d.b0.c.l.e(priceB, "priceB");
        this.lpComplete = lpComplete;
        this.pairPrice = pairPrice;
        this.priceA = priceA;
        this.priceB = priceB;
        boolean isValid = false;
        Label_0114: {
            Label_0094: {
                // True only when amount A, amount B and the total are all non-zero. They are
                // checked with compareTo rather than equals, so a zero at any scale, such as 0.00,
                // counts as zero; for example, amounts 5 and 0.00 leave isValid false.
                if (this.pairPrice.getAmountADecimal().compareTo(BigDecimal.ZERO) != 0) {
                    if (this.pairPrice.getAmountBDecimal().compareTo(BigDecimal.ZERO) != 0) {
                        if (this.pairPrice.getTotalDecimal().compareTo(BigDecimal.ZERO) != 0) {
                            break Label_0094;
                        }
                    }
                }
                isValid = false;
                break Label_0114;
            }
            isValid = true;
        }
        this.isValid = isValid;
    }

    // Data-class copy; a set bit in the mask takes the value from the given instance
    public static SwapLpMeta copy$default(final SwapLpMeta meta, final LpTokenPair lpComplete, PairPrice pairPrice, final TokenPrice priceA, final TokenPrice priceB, final int mask) {
        // The result goes through the constructor, so its isValid is recomputed from its own
        // pairPrice and never copied over.
        TokenPrice newPriceB = null;
        LpTokenPair newLpComplete;
        if ((mask & 1) != 0) {
            newLpComplete = meta.lpComplete;
        } else {
            newLpComplete = null;
        }
        if ((mask & 2) != 0) {
            pairPrice = meta.pairPrice;
        }
        TokenPrice newPriceA;
        if ((mask & 4) != 0) {
            newPriceA = meta.priceA;
        } else {
            newPriceA = null;
        }
        if ((mask & 8) != 0) {
            newPriceB = meta.priceB;
        }
        Objects.requireNonNull(meta);
        d.b0.c.l.e(newLpComplete, "lpComplete");
        d.b0.c.l.e(pairPrice, "pairPrice");
        d.b0.c.l.e(newPriceA, "priceA");
        d.b0.c.l.e(newPriceB, "priceB");
        return new SwapLpMeta(newLpComplete, pairPrice, newPriceA, newPriceB);
    }

    /**
     * Returns amount A when the token's id equals tokenA's id, otherwise amount B. For example,
     * with tokenA id 7, token 7 gives amount A and token 9 gives amount B.
     */
    public final BigDecimal getAmountOf(final Token token) {
        d.b0.c.l.e(token, "tokenIn");
        BigDecimal bigDecimal;
        if (this.lpComplete.tokenA.getId() == token.getId()) {
            bigDecimal = this.pairPrice.getAmountADecimal();
            d.b0.c.l.d(bigDecimal, "{\n            pairPrice.amountADecimal\n        }");
        }
        else {
            bigDecimal = this.pairPrice.getAmountBDecimal();
            d.b0.c.l.d(bigDecimal, "{\n            pairPrice.amountBDecimal\n        }");
        }
        return bigDecimal;
    }

    /**
     * The mirror of getAmountOf, returning the other side's pool amount. getOtherAmountOf(t)
     * divided by getAmountOf(t) is the price of one t in the other token.
     */
    public final BigDecimal getOtherAmountOf(final Token token) {
        d.b0.c.l.e(token, "tokenIn");
        BigDecimal bigDecimal;
        if (this.lpComplete.tokenA.getId() == token.getId()) {
            bigDecimal = this.pairPrice.getAmountBDecimal();
            d.b0.c.l.d(bigDecimal, "{\n            pairPrice.amountBDecimal\n        }");
        }
        else {
            bigDecimal = this.pairPrice.getAmountADecimal();
            d.b0.c.l.d(bigDecimal, "{\n            pairPrice.amountADecimal\n        }");
        }
        return bigDecimal;
    }

    /**
     * Uses the same id test as the getters and returns the opposite token. The rate label takes
     * its output symbol from it.
     */
    public final Token getOtherToken(final Token token) {
        d.b0.c.l.e(token, "tokenIn");
        Token tokenB;
        if (token.getId() == this.lpComplete.tokenA.getId()) {
            tokenB = this.lpComplete.tokenB;
        }
        else {
            tokenB = this.lpComplete.tokenA;
        }
        return tokenB;
    }

    /**
     * isValid is not compared because the constructor derives it from pairPrice.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwapLpMeta)) {
            return false;
        }
        final SwapLpMeta swapLpMeta = (SwapLpMeta)o;
        return d.b0.c.l.a(this.lpComplete, swapLpMeta.lpComplete) && d.b0.c.l.a(this.pairPrice, swapLpMeta.pairPrice) && d.b0.c.l.a(this.priceA, swapLpMeta.priceA) && d.b0.c.l.a(this.priceB, swapLpMeta.priceB);
    }

    /**
     * Uses the 31-multiplier scheme over the same four fields as equals, so equal instances hash
     * equally.
     */
    @Override
    public int hashCode() {
        return ((this.lpComplete.hashCode() * 31 + this.pairPrice.hashCode()) * 31 + this.priceA.hashCode()) * 31 + this.priceB.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SwapLpMeta(lpComplete=").append(this.lpComplete).append(", pairPrice=").append(this.pairPrice).append(", priceA=").append(this.priceA).append(", priceB=").append(this.priceB).append(')');
        return sb.toString();
    }
}
