package app.transfer.ui;

/**
 * Any new meta value resets the flag to false.
 */
public final class ResetFlagObserver implements q.s.g0 {
    public final q.s.d0 mediator;

    public ResetFlagObserver(q.s.d0 mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 mediator = this.mediator;
        TransferL2Meta transferL2Meta = (TransferL2Meta) obj;
        d.b0.c.l.e(mediator, "$this_apply");
        mediator.l(Boolean.FALSE);
    }
}
