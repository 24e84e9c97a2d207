/*
 * Unchecked exception that wraps a message, a cause, or both, passing each straight to
 * RuntimeException.
 */
package app.errors;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncodingException(Throwable cause) {
        super(cause);
    }
}
