package app.pages.records;

import app.ui.liquidity.AmountFormatter;
import app.repository.TokenBalance;

public final class PriceMapper implements q.c.a.c.a {
    public static final PriceMapper INSTANCE = new PriceMapper();

    @Override
    public final Object apply(Object o) {
        // Passes value straight to the formatter with 2, and "$" goes in front.
        return d.b0.c.l.j("$", AmountFormatter.formatDecimalDefaults(((TokenBalance) o).value, 2, null, 2));
    }
}
