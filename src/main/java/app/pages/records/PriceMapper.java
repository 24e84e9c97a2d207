/*
 * Shared mapper that returns d.b0.c.l.j of "$" and the TokenBalance's value formatted by
 * AmountFormatter.formatDecimal with 2 and HALF_UP rounding.
 */
package app.pages.records;

import app.ui.liquidity.AmountFormatter;
import app.repository.TokenBalance;

public final class PriceMapper implements androidx.arch.core.util.Function {
    public static final PriceMapper INSTANCE = new PriceMapper();

    @Override
    public final Object apply(Object o) {
        return d.b0.c.l.j("$", AmountFormatter.formatDecimal(((TokenBalance) o).value, 2, java.math.RoundingMode.HALF_UP));
    }
}
