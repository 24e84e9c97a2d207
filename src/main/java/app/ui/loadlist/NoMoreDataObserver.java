package app.ui.loadlist;

/**
 * Singleton whose a casts each value to Boolean, so a non-Boolean value throws ClassCastException;
 * it changes no state.
 */
public final class NoMoreDataObserver implements q.s.g0 {
    public static final NoMoreDataObserver INSTANCE = new NoMoreDataObserver();

    @Override // q.s.g0
    public final void a(Object obj) {
        d.b0.c.l.d((Boolean) obj, "noMoreData");
    }
}
