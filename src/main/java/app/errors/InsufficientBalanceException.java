/*
 * Unchecked exception that carries the TokenBalance involved and takes its message from a flag
 * bit.
 */
package app.errors;

import app.repository.TokenBalance;

public final class InsufficientBalanceException extends IllegalStateException {
    public final TokenBalance balance;

    // Bit 2 of the flag selects the default message
    private static String message(int flag) {
        String message;
        // Tests the bit worth 2: a flag of 2 or 3 yields the fixed text, and 0 or 1 yields a null
        // message.
        if ((flag & 2) != 0) {
            message = "Official Balance Insufficient";
        } else {
            message = null;
        }
        return message;
    }

    public InsufficientBalanceException(TokenBalance balance, String message, int flag) {
        super(message(flag));
        this.balance = balance;
    }
}
