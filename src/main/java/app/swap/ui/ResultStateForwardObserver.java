package app.swap.ui;

import app.data.result.Result2;

/**
 * Forwards each Result2 unchanged into the mediator.
 */
public final class ResultStateForwardObserver implements q.s.g0 {
    public final q.s.d0 mediator;

    public ResultStateForwardObserver(q.s.d0 mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 liveData = this.mediator;
        Result2 result2 = (Result2) o;
        d.b0.c.l.e(liveData, "$this_apply");
        liveData.l(result2);
    }
}
