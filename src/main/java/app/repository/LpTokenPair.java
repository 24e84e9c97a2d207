/*
 * Groups an LP token with its two underlying tokens as a value object. equals compares all three
 * with Intrinsics.areEqual, and hashCode folds their hashes with factor 31, so pairs with equal
 * parts behave as one key in maps and sets. toString prints under the label LPComplete.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.app.data.LPToken;
import org.meltanor.walletv3.app.data.Token;

public final class LpTokenPair {
    public final LPToken lpToken;
    public final Token tokenA;
    public final Token tokenB;

    public LpTokenPair(LPToken lpToken, Token tokenA, Token tokenB) {
        super();
        this.lpToken = lpToken;
        this.tokenA = tokenA;
        this.tokenB = tokenB;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LpTokenPair)) return false;
        LpTokenPair other = (LpTokenPair) o;
        if (!Intrinsics.areEqual(this.lpToken, other.lpToken)) return false;
        if (!Intrinsics.areEqual(this.tokenA, other.tokenA)) return false;
        if (!Intrinsics.areEqual(this.tokenB, other.tokenB)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Every field must be non-null here, because each one's hashCode is called directly.
        int result = this.lpToken.hashCode();
        result = result * 31 + this.tokenA.hashCode();
        result = result * 31 + this.tokenB.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LPComplete(lpToken=" + this.lpToken + ", tokenA=" + this.tokenA + ", tokenB=" + this.tokenB + ")";
    }
}
