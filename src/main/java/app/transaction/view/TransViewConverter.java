package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * Turns a transaction record into its history row, seen from walletAddress.
 */
public interface TransViewConverter {
    TransStatus create(TransRecord record, String walletAddress);
    /**
     * The default only forwards, so an implementation needs to supply create alone.
     */
    default TransStatus convert(TransRecord record, String walletAddress) { return create(record, walletAddress); }
}
