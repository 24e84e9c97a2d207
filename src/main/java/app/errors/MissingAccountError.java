/*
 * IllegalStateException thrown with one fixed wallet-not-set-up message.
 */
package app.errors;

public final class MissingAccountError extends IllegalStateException {
    public MissingAccountError() {
        super("wallet not setup yet.");
    }
}
