/*
 * IllegalStateException built either from a plain message or from a ZKSNetworkError, whose outer
 * and nested code and message are joined into one string.
 */
package app.errors;

import org.meltanor.walletv3.network.ZKSNetworkError;

public final class ServerException extends IllegalStateException {
    public ServerException(String message) {
        super(message);
    }

    private static String messageOf(ZKSNetworkError e) {
        // Formats only when the error and its message are non-null, e.g. "code: 5, message: x,
        // data ==> code: 7, message: y"; otherwise the fixed fallback text below is used.
        if (!(e == null || e.getMessage() == null)) {
            StringBuilder builder = new StringBuilder("code: ");
            builder.append(e.getCode());
            builder.append(", message: ");
            builder.append(e.getMessage());
            builder.append(", data ==> code: ");
            builder.append(e.getData().getCode());
            builder.append(", message: ");
            builder.append(e.getData().getMessage());
            String str = builder.toString();
            if (str != null) {
                return str;
            }
        }
        return "server response but not success, error message not set";
    }

    public ServerException(ZKSNetworkError error) {
        super(messageOf(error));
    }
}
