package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * The NFT row (deposit, transfer, withdraw, mint, approve, exchange): operation, time and status only.
 */
public final class NftRecordViewItem extends RecordViewItem {
    /**
     * One row type serves all six NFT kinds; only the operation text tells them apart.
     */
    public NftRecordViewItem(TransRecord record, String operation, String time, String status, int statusIconRes) {
        super(record, operation, time, status, statusIconRes);
    }
}
