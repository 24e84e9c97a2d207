/*
 * Reads each value as Boolean and discards it; null throws NullPointerException, another type
 * ClassCastException.
 */
package app.pages.records;

public final class BooleanNoOpObserver implements androidx.lifecycle.Observer {
    public static final BooleanNoOpObserver INSTANCE = new BooleanNoOpObserver();

    @Override
    public final void onChanged(Object o) {
        Boolean it = (Boolean) o;
        it.booleanValue();
    }
}
