package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * The NFT row (deposit, transfer, withdraw, mint, approve, exchange): operation, time and status only.
 */
public final class NftRecordViewItem extends TransStatus {
    public final TransRecord record;
    public final String operation;
    public final String time;
    public final String status;
    public final int statusIconRes;

    public NftRecordViewItem(TransRecord record, String operation, String time, String status, int statusIconRes) {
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
