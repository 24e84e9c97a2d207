package app.deposit.flow;

import app.model.result.Result2;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.g0;

/**
 * Observer that re-posts each incoming Result2 into the wrapped live data without changing it.
 */
public final class LiveDataForwarder implements g0 {
    public final d0 liveData;

    public LiveDataForwarder(d0 d0Var) {
        this.liveData = d0Var;
    }

    @Override
    public final void a(Object obj) {
        d0 d0Var = this.liveData;
        Result2 result2 = (Result2) obj;
        l.e(d0Var, "$this_apply");
        d0Var.l(result2);
    }
}
