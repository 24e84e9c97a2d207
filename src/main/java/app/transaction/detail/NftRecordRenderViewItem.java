/*
 * Immutable value for one NFT record row: the account, display strings, a long timestamp and the
 * optional NftRecordViewItem it was built from. The constructor rejects null for the six object
 * fields other than record. Equals, hashCode and toString cover every field in declaration order,
 * so two items with the same contents compare equal and produce the same hash.
 */
package app.transaction.detail;

import org.meltanor.walletv3.database.Account;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.view.NftRecordViewItem;

public final class NftRecordRenderViewItem {

    public final Account account;
    public final String typeDesc;
    public final String name;
    public final String time;
    public final String status;
    public final String txHash;

    /**
     * The raw value that getCreatedAt returns; time is a separate display string, and neither is
     * derived from the other here.
     */
    public final long timestamp;
    /**
     * The only nullable field; the constructor does not check it, and equals and hashCode both
     * handle its null case.
     */
    public final NftRecordViewItem record;

    public NftRecordRenderViewItem(Account account, String typeDesc, String name, String time, String status, String txHash, long tsLong, NftRecordViewItem nftRecordViewItem) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(typeDesc, "typeDesc");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(txHash, "txHash");
        this.account = account;
        this.typeDesc = typeDesc;
        this.name = name;
        this.time = time;
        this.status = status;
        this.txHash = txHash;
        this.timestamp = tsLong;
        this.record = nftRecordViewItem;
    }

    public long getCreatedAt() { return timestamp; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NftRecordRenderViewItem)) {
            return false;
        }
        NftRecordRenderViewItem nftRecordRenderViewItem = (NftRecordRenderViewItem) obj;
        // Comparison stops at the first field that differs. The record is compared last, and two
        // null records count as equal.
        if (!Intrinsics.areEqual(this.account, nftRecordRenderViewItem.account)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeDesc, nftRecordRenderViewItem.typeDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, nftRecordRenderViewItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, nftRecordRenderViewItem.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, nftRecordRenderViewItem.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.txHash, nftRecordRenderViewItem.txHash)) {
            return false;
        }
        if (this.timestamp != nftRecordRenderViewItem.timestamp) {
            return false;
        }
        return Intrinsics.areEqual(this.record, nftRecordRenderViewItem.record);
    }

    @Override
    public int hashCode() {
        // Starting from the account's hash, each following field is added after multiplying the
        // running total by 31, and int overflow wraps silently. Example with two hashes 1 and 2:
        // 1*31+2 = 33, and this result is then multiplied by 31 before the next field is added.
        int hashCode = ((((((((((((this.account.hashCode() * 31) + this.typeDesc.hashCode()) * 31) + this.name.hashCode()) * 31) + this.time.hashCode()) * 31) + this.status.hashCode()) * 31) + this.txHash.hashCode()) * 31) + Long.hashCode(this.timestamp)) * 31;
        NftRecordViewItem nftRecordViewItem = this.record;
        // A null record contributes 0, which keeps the hash consistent with equals treating two
        // null records as equal.
        return hashCode + (nftRecordViewItem == null ? 0 : nftRecordViewItem.hashCode());
    }

    @Override
    public String toString() {
        // The account and record appear through their own toString; a missing record prints as
        // null.
        StringBuilder builder = new StringBuilder("NftRecordRenderViewItem(account=");
        builder.append(this.account);
        builder.append(", typeDesc=");
        builder.append(this.typeDesc);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", txHash=");
        builder.append(this.txHash);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", record=");
        builder.append(this.record);
        builder.append(')');
        return builder.toString();
    }
}
