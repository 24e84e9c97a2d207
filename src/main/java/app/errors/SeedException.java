/*
 * Checked exception with a message only; callers must catch or declare it.
 */
package app.errors;

public final class SeedException extends Exception {
    public SeedException(String message) {
        super(message);
    }
}
