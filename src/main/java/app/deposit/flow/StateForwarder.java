package app.deposit.flow;

import app.main.wallet.model.result.Result;

/**
 * Passes each Result to the given live data unchanged, failures included.
 */
public final class StateForwarder implements q.s.g0 {
    public final q.s.d0 liveData;

    @Override
    public final void a(Object o) {
        q.s.f0 liveData = this.liveData;
        Result result = (Result) o;
        liveData.l(result);
    }

    public StateForwarder(q.s.d0 liveData) {
        this.liveData = liveData;
    }
}
