package app.ui.liquidity;

import app.common.result.Result2;

/**
 * Forwards the value of a successful result to the output LiveData.
 */
public final class ChangeForwardObserver implements q.s.g0 {
    public final q.s.d0 output;

    public ChangeForwardObserver(q.s.d0 c0Var) {
        this.output = c0Var;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 output = this.output;
        Result2 result2 = (Result2) obj;
        // Non-success results are dropped, so observers never see a loading or failure state here.
        if (result2 instanceof Result2.Success) {
            output.l(((Result2.Success) result2).value);
        }
    }
}
