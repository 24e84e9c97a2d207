/*
 * Casts each value to LiquidityPosition, formats its amountDecimal with
 * AmountFormatter.formatDecimalDefaults using 8, null and 2, and passes the result to target's l
 * method, as AmountObserver does for a TokenBalance.
 */
package app.pages.records;

import app.ui.liquidity.AmountFormatter;
import app.repository.LiquidityPosition;

public final class FeeObserver implements q.s.g0 {
    public final q.s.d0 target;

    public FeeObserver(q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.target;
        LiquidityPosition position = (LiquidityPosition) o;
        d.b0.c.l.e(target, "$this_apply");
        target.l(AmountFormatter.formatDecimalDefaults(position.amountDecimal, 8, null, 2));
    }
}
