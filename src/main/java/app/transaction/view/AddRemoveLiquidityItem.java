package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * The add or remove liquidity row: the pair in the operation text and the USD value as its amount.
 */
public final class AddRemoveLiquidityItem extends TransStatus {
    public final TransRecord record;
    public final String operation;
    public final String time;
    public final String status;
    public final int statusIconRes;
    public final String amount;

    public AddRemoveLiquidityItem(TransRecord record, String operation, String time, String status, int statusIconRes, String amount) {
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
