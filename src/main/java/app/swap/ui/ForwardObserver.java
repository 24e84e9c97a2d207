package app.swap.ui;

import app.model.result.Result;

/**
 * Relays each result to the target unchanged.
 */
public final class ForwardObserver implements q.s.g0 {
    public final q.s.d0 target;

    public ForwardObserver(final q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(final Object o) {
        final q.s.f0 target = this.target;
        final Result result = (Result) o;
        d.b0.c.l.e(target, "$this_apply");
        target.l(result);
    }
}
