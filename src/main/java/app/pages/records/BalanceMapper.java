/*
 * Shared stateless mapper that turns a TokenBalance into its amountDecimal formatted by
 * AmountFormatter.formatDecimal with 8 and HALF_UP rounding.
 */
package app.pages.records;

import app.ui.liquidity.AmountFormatter;
import app.repository.TokenBalance;

public final class BalanceMapper implements androidx.arch.core.util.Function {
    public static final BalanceMapper INSTANCE = new BalanceMapper();

    @Override
    public final Object apply(Object o) {
        return AmountFormatter.formatDecimal(((TokenBalance) o).amountDecimal, 8, java.math.RoundingMode.HALF_UP);
    }
}
