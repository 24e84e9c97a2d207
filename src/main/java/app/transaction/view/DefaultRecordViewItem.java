package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * The row for a record kind with no row of its own: operation, time and status only.
 */
public final class DefaultRecordViewItem extends TransStatus {
    public final TransRecord record;
    public final String operation;
    public final String time;
    public final String status;
    public final int statusIconRes;

    public DefaultRecordViewItem(TransRecord record, String operation, String time, String status, int statusIconRes) {
        this.record = record;
        this.operation = operation;
        this.time = time;
        this.status = status;
        this.statusIconRes = statusIconRes;
    }

    @Override
    public TransRecord getRecord() {
        return record;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public int getStatusIconRes() {
        return statusIconRes;
    }
}
