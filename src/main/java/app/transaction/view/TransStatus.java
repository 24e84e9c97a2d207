package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * This is the shared contract for a history row: the source record, the status text and the status
 * icon resource id.
 */
public abstract class TransStatus {
    public abstract TransRecord getRecord();
    public abstract int getStatusIconRes();
    public abstract String getStatus();

    /**
     * The status text and its mark, under the names that the NFT record rows read.
     */
    public String getText() {
        return getStatus();
    }

    public int getColor() {
        return getStatusIconRes();
    }
}
