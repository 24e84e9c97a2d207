/*
 * Checked exception with a message only; callers must catch or declare it.
 */
package app.errors;

public final class SigningException extends Exception {
    public SigningException(String message) {
        super(message);
    }
}
