package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * The row for a record kind with no row of its own: operation, time and status only.
 */
public final class DefaultRecordViewItem extends RecordViewItem {
    /**
     * Adds no field, so this row shows only the shared texts.
     */
    public DefaultRecordViewItem(TransRecord record, String operation, String time, String status, int statusIconRes) {
        super(record, operation, time, status, statusIconRes);
    }
}
