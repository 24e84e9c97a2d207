package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

/**
 * The add or remove liquidity row: the pair in the operation text and the USD value as its amount.
 */
public final class AddRemoveLiquidityItem extends RecordViewItem {
    /**
     * Display text holding the USD value, not a token amount.
     */
    public final String amount;

    public AddRemoveLiquidityItem(TransRecord record, String operation, String time, String status, int statusIconRes, String amount) {
        super(record, operation, time, status, statusIconRes);
        this.amount = amount;
    }
}
