/*
 * A Balance entry for a liquidity-pool position: the LP token, its two underlying tokens, the raw
 * LP amount, the decimal amount and the fiat value. The Balance accessors map getRawAmount to
 * amount, getAmount to amountDecimal and getFiatValue to value, so generic code can read any
 * Balance the same way. equals compares all six fields with Intrinsics.areEqual, and hashCode
 * combines the same six.
 */
package app.repository;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.app.data.LPToken;
import org.meltanor.walletv3.app.data.Token;

public final class LiquidityPosition extends Balance {
    public final LPToken pair;
    public final Token tokenA;
    public final Token tokenB;

    /**
     * Amount of LP Token
     */
    public final BigInteger amount;

    /**
     * The LP amount in decimal form, returned by getAmount; LpDecimalComparator sorts on this
     * field.
     */
    public final BigDecimal amountDecimal;

    /**
     * Fiat value of the position, returned by getFiatValue.
     */
    public final BigDecimal value;

    public LiquidityPosition(
            LPToken pair,
            Token tokenA,
            Token tokenB,
            BigInteger amount,
            BigDecimal amountDecimal,
            BigDecimal value) {
        super(null);
        this.pair = pair;
        this.tokenA = tokenA;
        this.tokenB = tokenB;
        this.amount = amount;
        this.amountDecimal = amountDecimal;
        this.value = value;
    }

    @Override
    public BigDecimal getAmount() {
        return this.amountDecimal;
    }

    @Override
    public BigDecimal getFiatValue() {
        return this.value;
    }

    @Override
    public BigInteger getRawAmount() {
        return this.amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiquidityPosition)) return false;
        LiquidityPosition other = (LiquidityPosition) o;
        if (!Intrinsics.areEqual(this.pair, other.pair)) return false;
        if (!Intrinsics.areEqual(this.tokenA, other.tokenA)) return false;
        if (!Intrinsics.areEqual(this.tokenB, other.tokenB)) return false;
        if (!Intrinsics.areEqual(this.amount, other.amount)) return false;
        if (!Intrinsics.areEqual(this.amountDecimal, other.amountDecimal)) return false;
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's own hashCode is called, so every field must be non-null for hashing, even
        // though equals tolerates nulls.
        int result = this.pair.hashCode();
        result = result * 31 + this.tokenA.hashCode();
        result = result * 31 + this.tokenB.hashCode();
        result = result * 31 + this.amount.hashCode();
        result = result * 31 + this.amountDecimal.hashCode();
        result = result * 31 + this.value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The label printed is LPBalance, so logs show that name rather than the class name.
        return "LPBalance(pair=" + this.pair + ", tokenA=" + this.tokenA + ", tokenB=" + this.tokenB + ", amount=" + this.amount + ", amountDecimal=" + this.amountDecimal + ", value=" + this.value + ")";
    }
}
