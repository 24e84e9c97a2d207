package app.ui.loadlist;

/**
 * Unboxes each value and does nothing else; a null or non-Boolean value throws.
 */
public final class LoadingObserver implements q.s.g0 {
    public static final LoadingObserver INSTANCE = new LoadingObserver();

    @Override // q.s.g0
    public final void a(Object obj) {
        ((Boolean) obj).booleanValue();
    }
}
