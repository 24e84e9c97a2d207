package app.transaction.view;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TransRecord;

/**
 * A liquidity row with the pair's two tokens: from is token A, to is token B.
 */
public final class LiquidityRecord {
    /**
     * Overrides neither equals nor hashCode, so two rows are equal only when they are the same
     * instance.
     */
    public final TransRecord record;
    public final String title;
    public final String status;
    public final String time;
    public final String amount;
    public final String hash;
    public final Token from;
    public final Token to;

    public LiquidityRecord(TransRecord record, String title, String status, String time, String amount, String hash, Token from, Token to) {
        this.record = record;
        this.title = title;
        this.status = status;
        this.time = time;
        this.amount = amount;
        this.hash = hash;
        this.from = from;
        this.to = to;
    }
}
