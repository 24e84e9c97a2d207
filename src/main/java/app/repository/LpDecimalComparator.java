/*
 * Orders positions by amountDecimal from largest to smallest by negating BigDecimal.compareTo. The
 * single INSTANCE is shared because the comparator holds no state.
 */
package app.repository;

import java.util.Comparator;

public final class LpDecimalComparator implements Comparator<LiquidityPosition> {
    public static final LpDecimalComparator INSTANCE = new LpDecimalComparator();

    @Override
    public final int compare(LiquidityPosition o1, LiquidityPosition o2) {
        return -1*(o1.amountDecimal.compareTo(o2.amountDecimal));
    }
}
