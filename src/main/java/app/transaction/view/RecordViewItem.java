/*
 * Base of the history row items: the record, its operation and time texts, its status text and its
 * status icon resource are fixed at construction, and the TransStatus getters return them.
 * Subclasses add only their own columns, such as an amount.
 */
package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * What the record rows share: the record, its operation and time texts, and its status.
 */
public abstract class RecordViewItem extends TransStatus {
    public final TransRecord record;
    public final String operation;
    public final String time;
    public final String status;
    public final int statusIconRes;

    protected RecordViewItem(TransRecord record, String operation, String time, String status, int statusIconRes) {
        this.record = record;
        this.operation = operation;
        this.time = time;
        this.status = status;
        this.statusIconRes = statusIconRes;
    }

    public String getLabel() { return operation; }
    public String getDate() { return time; }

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
