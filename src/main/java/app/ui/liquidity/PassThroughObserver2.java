/*
 * Hands each observed value, after a cast to Result2, to the output's l method without checking
 * its state, so loading and failure values pass along too.
 */
package app.ui.liquidity;

import app.common.result.Result2;

/**
 * Passes every result unchanged to the output LiveData.
 */
public final class PassThroughObserver2 implements q.s.g0 {
    public final q.s.d0 output;

    public PassThroughObserver2(q.s.d0 c0Var) {
        this.output = c0Var;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 output = this.output;
        Result2 result2 = (Result2) obj;
        output.l(result2);
    }
}
