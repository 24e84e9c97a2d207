package app.ui.loadlist;

/**
 * Singleton observer that only unboxes each Boolean, so a null value throws and any other value
 * has no effect.
 */
public final class LoadingObserver implements androidx.lifecycle.Observer {
    public static final LoadingObserver INSTANCE = new LoadingObserver();

    @Override // q.s.g0
    public final void onChanged(Object obj) {
        ((Boolean) obj).booleanValue();
    }
}
