package app.pages.records;

/**
 * Holds no state, so the one shared INSTANCE serves every LiveData it observes.
 */
public final class NoMoreDataObserver implements androidx.lifecycle.Observer {

    public static final NoMoreDataObserver INSTANCE = new NoMoreDataObserver();

    /**
     * @param it Whether all records are loaded; the value is only unboxed.
     */
    @Override
    public final void onChanged(Object it) {
        ((Boolean) it).booleanValue();
    }

    public NoMoreDataObserver() {
        super();
    }

}
