package app.transfer.ui;

import java.math.BigInteger;

import app.util.result.Result2;

/**
 * Wraps every amount as a success result, null included.
 */
public final class AmountObserver implements q.s.g0 {
    public final q.s.d0 mediator;

    public AmountObserver(q.s.d0 mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 mediator = this.mediator;
        BigInteger mData = (BigInteger) obj;
        d.b0.c.l.e(mediator, "$this_apply");
        mediator.l(new Result2.Success<>(mData));
    }
}
