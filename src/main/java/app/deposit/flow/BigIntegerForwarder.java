package app.deposit.flow;

import java.math.BigInteger;

import app.main.wallet.model.result.Result;

/**
 * Observer that wraps each BigInteger amount in Result.Success and posts it to the given live
 * data.
 */
public final class BigIntegerForwarder implements q.s.g0 {
    public final q.s.d0 liveData;

    @Override
    public final void a(Object o) {
        q.s.f0 liveData = this.liveData;
        BigInteger amount = (BigInteger) o;
        liveData.l(new Result.Success<>(amount));
    }

    public BigIntegerForwarder(q.s.d0 liveData) {
        this.liveData = liveData;
    }
}
