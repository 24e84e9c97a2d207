package app.deposit.flow;

import app.main.wallet.data.gas.GasCalculationData;
import app.main.wallet.model.result.Result;

/**
 * Observer that wraps each GasCalculationData it receives in Result.Success and posts it to the
 * given live data.
 */
public final class AmountResultForwarder implements q.s.g0 {
    public final q.s.d0 liveData;

    @Override
    public final void a(Object o) {
        q.s.f0 liveData = this.liveData;
        GasCalculationData value = (GasCalculationData) o;
        liveData.l(new Result.Success<>(value));
    }

    public AmountResultForwarder(q.s.d0 liveData) {
        this.liveData = liveData;
    }
}
