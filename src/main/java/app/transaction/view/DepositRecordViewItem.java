package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * The deposit and withdraw row (deposits, eco deposits, withdrawals, fast withdrawals): a signed amount with its token symbol.
 */
public final class DepositRecordViewItem extends TransStatus {
    public final TransRecord record;
    public final String operation;
    public final String time;
    public final String status;
    public final int statusIconRes;
    public final String amount;

    public DepositRecordViewItem(TransRecord record, String operation, String time, String status, int statusIconRes, String amount) {
        this.record = record;
        this.operation = operation;
        this.time = time;
        this.status = status;
        this.statusIconRes = statusIconRes;
        this.amount = amount;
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
