package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * The deposit and withdraw row (deposits, eco deposits, withdrawals, fast withdrawals): a signed amount with its token symbol.
 */
public final class DepositRecordViewItem extends RecordViewItem {
    /**
     * Display text with its sign and token symbol already applied, not a number.
     */
    public final String amount;

    public DepositRecordViewItem(TransRecord record, String operation, String time, String status, int statusIconRes, String amount) {
        super(record, operation, time, status, statusIconRes);
        this.amount = amount;
    }
}
