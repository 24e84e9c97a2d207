/*
 * Orders token balances by amountDecimal from largest to smallest by negating
 * BigDecimal.compareTo. The single INSTANCE is shared because the comparator holds no state.
 */
package app.repository;

import java.util.Comparator;

public final class TokenAmountComparator implements Comparator<TokenBalance> {
    public static final TokenAmountComparator INSTANCE = new TokenAmountComparator();

    @Override
    public final int compare(TokenBalance o1, TokenBalance o2) {
        return -1*(o1.amountDecimal.compareTo(o2.amountDecimal));
    }
}
