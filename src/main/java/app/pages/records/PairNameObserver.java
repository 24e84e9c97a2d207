/*
 * Builds a name for a LiquidityPosition from its two tokens and passes it to target's l method.
 */
package app.pages.records;

import app.repository.LiquidityPosition;
import app.util.CommonUtils;

public final class PairNameObserver implements q.s.g0 {
    public final q.s.d0 target;

    public PairNameObserver(q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.target;
        LiquidityPosition position = (LiquidityPosition) o;
        d.b0.c.l.e(target, "$this_apply");
        StringBuilder stringBuilder = new StringBuilder();
        // tokenA and '/' go to CommonUtils.appendTokenSymbolChar before tokenB's symbol is
        // appended, so tokenB's symbol always ends the text.
        CommonUtils.appendTokenSymbolChar(position.tokenA, stringBuilder, '/');
        target.l(stringBuilder.append(position.tokenB.getSymbol()).toString());
    }
}
