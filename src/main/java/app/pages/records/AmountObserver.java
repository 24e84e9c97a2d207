/*
 * Casts each value it receives to TokenBalance, formats its amountDecimal through
 * AmountFormatter.formatDecimalDefaults with 8, null and 2, and passes the result to target's l
 * method.
 */
package app.pages.records;

import app.ui.liquidity.AmountFormatter;
import app.repository.TokenBalance;

public final class AmountObserver implements q.s.g0 {
    public final q.s.d0 target;

    public AmountObserver(q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.target;
        TokenBalance tokenBalance = (TokenBalance) o;
        d.b0.c.l.e(target, "$this_apply");
        target.l(AmountFormatter.formatDecimalDefaults(tokenBalance.amountDecimal, 8, null, 2));
    }
}
