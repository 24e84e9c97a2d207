/*
 * Holds the display data for one transfer row: the record, its label, time, status text, status
 * icon id, signed amount and "$" value, as built by TransRecordMapper.create. All fields are final
 * and set once in the constructor. Equality, hashing and toString cover all seven fields, so two
 * items built from equal inputs compare equal.
 */
package app.transaction.view;

import d.b0.c.l;

import org.meltanor.walletv3.app.data.TransRecord;

public final class TransferRecordViewItem extends TransStatus {
    public final TransRecord record;
    public final String operationDesc;
    public final String time;
    public final String status;
    public final int statusIconRes;
    public final String amountDesc;
    public final String valueDesc;

    public TransferRecordViewItem(TransRecord record, String operationDesc, String time, String status, int statusIconRes, String amountDesc, String valueDesc) {
        l.e(record, "record");
        l.e(operationDesc, "operationDesc");
        l.e(time, "time");
        l.e(status, "status");
        l.e(amountDesc, "amountDesc");
        l.e(valueDesc, "valueDesc");
        this.record = record;
        this.operationDesc = operationDesc;
        this.time = time;
        this.status = status;
        this.statusIconRes = statusIconRes;
        this.amountDesc = amountDesc;
        this.valueDesc = valueDesc;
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

    /**
     * Compares fields in declaration order and returns false at the first difference.
     * statusIconRes is compared as a plain int.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferRecordViewItem)) {
            return false;
        }
        TransferRecordViewItem other = (TransferRecordViewItem) obj;
        if (!l.a(record, other.record)) {
            return false;
        }
        if (!l.a(operationDesc, other.operationDesc)) {
            return false;
        }
        if (!l.a(time, other.time)) {
            return false;
        }
        if (!l.a(status, other.status)) {
            return false;
        }
        if (statusIconRes != other.statusIconRes) {
            return false;
        }
        if (!l.a(amountDesc, other.amountDesc)) {
            return false;
        }
        if (!l.a(valueDesc, other.valueDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each reference field directly, so it relies on none of them being
        // null. The multiplier 31 folds in the fields in the same order that equals checks them.
        int result = record.hashCode();
        result = 31 * result + operationDesc.hashCode();
        result = 31 * result + time.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + statusIconRes;
        result = 31 * result + amountDesc.hashCode();
        result = 31 * result + valueDesc.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TransferRecordViewItem(record=" + record + ", operationDesc=" + operationDesc + ", time=" + time + ", status=" + status + ", statusIconRes=" + statusIconRes + ", amountDesc=" + amountDesc + ", valueDesc=" + valueDesc + ')';
    }
}
