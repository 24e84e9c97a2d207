package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * The swap row: the received amount and its token symbol.
 */
public final class DepositWithdrawItem extends RecordViewItem {
    /**
     * The received side of the swap, as display text with its symbol.
     */
    public final String amount;

    public DepositWithdrawItem(TransRecord record, String operation, String time, String status, int statusIconRes, String amount) {
        super(record, operation, time, status, statusIconRes);
        this.amount = amount;
    }
}
