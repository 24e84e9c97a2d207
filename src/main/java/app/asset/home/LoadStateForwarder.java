package app.asset.home;

import wallet.core.app.utils.result.Result;

/**
 * Forwards every Result it observes, unchanged, into the held live data.
 */
public final class LoadStateForwarder implements q.s.g0 {
    public final q.s.d0 liveData;

    public LoadStateForwarder(q.s.d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.liveData;
        Result result = (Result) o;
        d.b0.c.l.e(target, "$this_apply");
        target.l(result);
    }
}
