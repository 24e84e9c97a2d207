/*
 * Casts each value to LiquidityPosition, converts its value to a double, rounds it with
 * AmountFormatter.roundDouble at 2, and passes d.b0.c.l.j of "$" and that result to target's l
 * method.
 */
package app.pages.records;

import app.ui.liquidity.AmountFormatter;
import app.repository.LiquidityPosition;

public final class PriceObserver implements q.s.g0 {
    public final q.s.d0 target;

    public PriceObserver(q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.target;
        LiquidityPosition position = (LiquidityPosition) o;
        d.b0.c.l.e(target, "$this_apply");
        target.l(d.b0.c.l.j("$", AmountFormatter.roundDouble(position.value.doubleValue(), 2)));
    }
}
