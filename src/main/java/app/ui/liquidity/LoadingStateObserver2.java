/*
 * Computes true for a Loading result and false for any other result, including null because
 * instanceof is false for null; that Boolean is passed to the output.
 */
package app.ui.liquidity;

import app.common.result.Result2;

/**
 * Maps a result to whether it is still loading.
 */
public final class LoadingStateObserver2 implements q.s.g0 {
    public final q.s.d0 output;

    public LoadingStateObserver2(q.s.d0 c0Var) {
        this.output = c0Var;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 output = this.output;
        Result2 result2 = (Result2) obj;
        output.l(Boolean.valueOf(result2 instanceof Result2.Loading));
    }
}
