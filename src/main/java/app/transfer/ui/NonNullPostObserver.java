package app.transfer.ui;

import app.data.gas.GasFee;
import app.util.result.Result2;

/**
 * Posts only non-null gas fees; null leaves the prior value.
 */
public final class NonNullPostObserver implements q.s.g0 {
    public final q.s.d0 mediator;

    public NonNullPostObserver(q.s.d0 mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 mediator = this.mediator;
        GasFee mData = (GasFee) obj;
        d.b0.c.l.e(mediator, "$this_apply");
        if (mData != null) {
            mediator.l(new Result2.Success<>(mData));
        }
    }
}
