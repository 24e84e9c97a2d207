/*
 * Row data for one transaction record, held in final fields: account, description, display time,
 * amount and hash as strings, plus a long timestamp, with value equality over all six.
 */
package app.pages.records;

import org.meltanor.walletv3.database.Account;

import app.util.CommonUtils;

public final class TransRecordItem {
    public final Account account;
    public final String amount;
    public final long timestamp;
    public final String txHash;
    public final String description;
    public final String time;

    /**
     * Parameters run account, desc, time, amount, txHash, timestamp, unlike the field order; time
     * and amount are both String, so swapping them still compiles.
     */
    public TransRecordItem(Account account, String desc, String time, String amount, String txHash, long timestamp) {
        d.b0.c.l.e(account, "account");
        d.b0.c.l.e(desc, "desc");
        d.b0.c.l.e(time, "time");
        d.b0.c.l.e(amount, "amount");
        d.b0.c.l.e(txHash, "txHash");
        this.account = account;
        this.description = desc;
        this.time = time;
        this.amount = amount;
        this.txHash = txHash;
        this.timestamp = timestamp;
    }

    /**
     * Two items are equal only if all five object fields match through d.b0.c.l.a and the
     * timestamps are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransRecordItem)) {
            return false;
        }
        TransRecordItem other = (TransRecordItem) o;
        if (!d.b0.c.l.a(this.account, other.account)) {
            return false;
        }
        if (!d.b0.c.l.a(this.description, other.description)) {
            return false;
        }
        if (!d.b0.c.l.a(this.time, other.time)) {
            return false;
        }
        if (!d.b0.c.l.a(this.amount, other.amount)) {
            return false;
        }
        if (!d.b0.c.l.a(this.txHash, other.txHash)) {
            return false;
        }
        if (this.timestamp == other.timestamp) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in order with factor 31 in int arithmetic, which wraps on overflow; for
     * example account hash 1, every string hash 0 and timestamp 5 give 1 * 31^5 + Long.hashCode(5)
     * = 28629151 + 5 = 28629156.
     */
    @Override
    public int hashCode() {
        int hash = this.account.hashCode() * 31;
        hash = (hash + this.description.hashCode()) * 31;
        hash = (hash + this.time.hashCode()) * 31;
        hash = (hash + this.amount.hashCode()) * 31;
        hash = (hash + this.txHash.hashCode()) * 31;
        return Long.hashCode(this.timestamp) + hash;
    }

    @Override
    public String toString() {
        // The prefix and the "desc" label differ from the class and field names, so logs show
        // L1TransRecordViewItem(account=..., desc=..., ...).
        StringBuilder builder = new StringBuilder("L1TransRecordViewItem(account=");
        builder.append(this.account);
        builder.append(", desc=");
        builder.append(this.description);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", txHash=");
        builder.append(this.txHash);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(')');
        return builder.toString();
    }
}
