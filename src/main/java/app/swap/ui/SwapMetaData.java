/*
 * Bundles what the swap screen needs for one input token: the token itself, the account's balances
 * on a layer, the slippage, optional liquidity pair data and a fixed fee value. Only lpMeta is
 * treated as possibly null, both by hashCode and by the observers that read it.
 * getMatchingLayerBalance picks the tokenIn entry out of the layer's balances. equals, hashCode
 * and toString use all five fields.
 */
package app.swap.ui;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.meltanor.walletv3.app.data.Token;

import app.repository.LayerBalance;
import app.repository.TokenBalance;

public final class SwapMetaData {
    public final BigDecimal fixedFeeValue;
    public final LayerBalance layerBalance;
    public final SwapLpMeta lpMeta;
    public final BigDecimal slippage;
    public final Token tokenIn;

    public SwapMetaData(final Token tokenIn, final LayerBalance layerBalance, final BigDecimal slippage, final SwapLpMeta lpMeta, final BigDecimal fixedFeeValue) {
        d.b0.c.l.e(tokenIn, "tokenIn");
        d.b0.c.l.e(layerBalance, "layerBalance");
        d.b0.c.l.e(slippage, "slippage");
        d.b0.c.l.e(fixedFeeValue, "fixedFeeValue");
        this.tokenIn = tokenIn;
        this.layerBalance = layerBalance;
        this.slippage = slippage;
        this.lpMeta = lpMeta;
        this.fixedFeeValue = fixedFeeValue;
    }

    // Balance of tokenIn on the layer, or a zero balance when there is none
    public final TokenBalance getMatchingLayerBalance() {
        // Entries that are not TokenBalance are dropped first, so the search below only meets
        // values it can cast.
        final Iterable balances = this.layerBalance.balances;
        final Collection<Object> collection = new ArrayList<Object>();
        for (final Object next : balances) {
            if (next instanceof TokenBalance) {
                collection.add(next);
            }
        }
        final Object o = null;
        final Iterator<Object> iterator2 = collection.iterator();
        Object next;
        // A linear search for the first balance whose token id equals tokenIn's id. next is reset
        // to null before each step, so running off the end leaves null. For example, with ids 3
        // and 5 and a tokenIn id of 5, the search stops at the second entry; a tokenIn id of 8
        // ends with null.
        while (true) {
            next = o;
            if (!iterator2.hasNext()) {
                break;
            }
            next = iterator2.next();
            if (((TokenBalance)next).token.getId() == this.tokenIn.getId()) {
                break;
            }
        }
        final TokenBalance tokenBalance = (TokenBalance)next;
        TokenBalance tokenBalance2;
        if (tokenBalance != null) {
            // The copy carries this.tokenIn rather than the balance's own token object, along with
            // the matched amount, decimal amount and value.
            tokenBalance2 = new TokenBalance(this.tokenIn, tokenBalance.amount, tokenBalance.amountDecimal, tokenBalance.value);
        }
        else {
            final Token tokenIn = this.tokenIn;
            final BigInteger zero = BigInteger.ZERO;
            d.b0.c.l.d(zero, "ZERO");
            final BigDecimal zero2 = BigDecimal.ZERO;
            d.b0.c.l.d(zero2, "ZERO");
            final BigDecimal one = BigDecimal.ONE;
            d.b0.c.l.d(one, "ONE");
            // No match yields a zero amount and a zero decimal amount, with the value set to ONE,
            // so callers always get a non-null balance.
            tokenBalance2 = new TokenBalance(tokenIn, zero, zero2, one);
        }
        return tokenBalance2;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwapMetaData)) {
            return false;
        }
        final SwapMetaData swapMetaData = (SwapMetaData)o;
        return d.b0.c.l.a(this.tokenIn, swapMetaData.tokenIn) && d.b0.c.l.a(this.layerBalance, swapMetaData.layerBalance) && d.b0.c.l.a(this.slippage, swapMetaData.slippage) && d.b0.c.l.a(this.lpMeta, swapMetaData.lpMeta) && d.b0.c.l.a(this.fixedFeeValue, swapMetaData.fixedFeeValue);
    }

    @Override
    public int hashCode() {
        // A null lpMeta contributes 0; the other fields are hashed directly.
        final int n = ((this.tokenIn.hashCode() * 31 + this.layerBalance.hashCode()) * 31 + this.slippage.hashCode()) * 31;
        int hashCode;
        if (this.lpMeta == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.lpMeta.hashCode();
        }
        return (n + hashCode) * 31 + this.fixedFeeValue.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SwapMetaData1(tokenIn=").append(this.tokenIn).append(", layerBalance=").append(this.layerBalance).append(", slippage=").append(this.slippage).append(", lpMeta=").append(this.lpMeta).append(", fixedFeeValue=").append(this.fixedFeeValue).append(')');
        return sb.toString();
    }
}
