package app.transfer.ui;

import app.util.result.Result2;

/**
 * Forwards every result unchanged to the mediator.
 */
public final class PostResultObserver implements q.s.g0 {
    public final q.s.d0 mediator;

    public PostResultObserver(q.s.d0 mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 mediator = this.mediator;
        Result2 result = (Result2) obj;
        d.b0.c.l.e(mediator, "$this_apply");
        mediator.l(result);
    }
}
