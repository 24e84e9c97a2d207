/*
 * Casts each value to TokenBalance and passes its token's symbol, unformatted, to target's l
 * method.
 */
package app.pages.records;

import app.repository.TokenBalance;

public final class SymbolObserver implements q.s.g0 {
    public final q.s.d0 target;

    public SymbolObserver(q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.target;
        TokenBalance tokenBalance = (TokenBalance) o;
        d.b0.c.l.e(target, "$this_apply");
        target.l(tokenBalance.token.getSymbol());
    }
}
