/*
 * Casts each value to LiquidityPosition and passes target's l method a d.k of tokenA's icon and
 * tokenB's icon, in that order.
 */
package app.pages.records;

import app.repository.LiquidityPosition;

public final class IconPairObserver implements q.s.g0 {
    public final q.s.d0 target;

    public IconPairObserver(q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.target;
        LiquidityPosition position = (LiquidityPosition) o;
        d.b0.c.l.e(target, "$this_apply");
        target.l(new d.k<>(position.tokenA.getIcon(), position.tokenB.getIcon()));
    }
}
