/*
 * A Balance entry for one token: the raw integer amount, the decimal amount and the fiat value.
 * The Balance accessors map getRawAmount to amount, getAmount to amountDecimal and getFiatValue to
 * value. LayerBalance builds one with all three at zero when an account holds none of a token.
 * equals compares all four fields with Intrinsics.areEqual, and hashCode folds the same four with
 * factor 31.
 */
package app.repository;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.app.data.Token;

public final class TokenBalance extends Balance {
    public final Token token;
    /**
     * Amount of token
     */
    public final BigInteger amount;

    /**
     * Amount of token as a decimal
     */
    public final BigDecimal amountDecimal;
    /**
     * Value of token
     */
    public final BigDecimal value;

    public TokenBalance(Token token, BigInteger amount, BigDecimal amountDecimal, BigDecimal value) {
        // Balance's constructor receives null for every token entry.
        super(null);
        this.token = token;
        this.amount = amount;
        this.amountDecimal = amountDecimal;
        this.value = value;
    }

    public Token getToken() {
        return this.token;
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
        if (!(o instanceof TokenBalance)) return false;
        TokenBalance other = (TokenBalance) o;
        // Equality compares whole Token objects, whereas LayerBalance.getTokenBalance finds a
        // balance by token id alone.
        if (!Intrinsics.areEqual(this.token, other.token)) return false;
        if (!Intrinsics.areEqual(this.amount, other.amount)) return false;
        if (!Intrinsics.areEqual(this.amountDecimal, other.amountDecimal)) return false;
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's own hashCode is called, so all four fields must be non-null for hashing.
        int result = this.token.hashCode();
        result = result * 31 + this.amount.hashCode();
        result = result * 31 + this.amountDecimal.hashCode();
        result = result * 31 + this.value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TokenBalance(token=" + this.token + ", amount=" + this.amount + ", amountDecimal=" + this.amountDecimal + ", value=" + this.value + ")";
    }
}
