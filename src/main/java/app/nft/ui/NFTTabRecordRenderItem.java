/*
 * Immutable value for one record row on the NFT tab: display strings for type, time, fromTo and
 * price, the TransRecord they came from, and an int flag. The constructor checks its five object
 * arguments with e before storing them. equals, hashCode and toString all cover every one of the
 * six fields.
 */
package app.nft.ui;

import org.meltanor.walletv3.app.data.TransRecord;

public final class NFTTabRecordRenderItem {
    public final String fromTo;
    /**
     * Compared and hashed like the other fields, so two items that differ only in indexFlag are
     * not equal.
     */
    public final int indexFlag;
    public final String price;
    public final TransRecord record;
    public final String time;
    public final String type;

    public NFTTabRecordRenderItem(String str, String str2, String str3, String str4, TransRecord transRecord, int i) {
        d.b0.c.l.e(str, "type");
        d.b0.c.l.e(str2, "time");
        d.b0.c.l.e(str3, "fromTo");
        d.b0.c.l.e(str4, "price");
        d.b0.c.l.e(transRecord, "record");
        this.type = str;
        this.time = str2;
        this.fromTo = str3;
        this.price = str4;
        this.record = transRecord;
        this.indexFlag = i;
    }

    /**
     * Compares type, time, fromTo and price with a, then the record, then the flag; the first
     * mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NFTTabRecordRenderItem)) {
            return false;
        }
        NFTTabRecordRenderItem nFTTabRecordItem = (NFTTabRecordRenderItem) obj;
        if (!d.b0.c.l.a(this.type, nFTTabRecordItem.type)) {
            return false;
        }
        if (!d.b0.c.l.a(this.time, nFTTabRecordItem.time)) {
            return false;
        }
        if (!d.b0.c.l.a(this.fromTo, nFTTabRecordItem.fromTo)) {
            return false;
        }
        if (!d.b0.c.l.a(this.price, nFTTabRecordItem.price)) {
            return false;
        }
        return d.b0.c.l.a(this.record, nFTTabRecordItem.record) && this.indexFlag == nFTTabRecordItem.indexFlag;
    }

    public int hashCode() {
        // Starts from type's hash times 31, uses p0 to mix in time, fromTo and price in turn, adds
        // the record's hash, then multiplies the total by 31 and adds indexFlag.
        return ((this.record.hashCode() + r.a.a.a.a.p0(this.price, r.a.a.a.a.p0(this.fromTo, r.a.a.a.a.p0(this.time, this.type.hashCode() * 31, 31), 31), 31)) * 31) + this.indexFlag;
    }

    public String toString() {
        // Produces the class name followed by each field as name=value, in constructor order, with
        // M appending the flag and the closing ')'.
        StringBuilder builder = r.a.a.a.a.W("NFTTabRecordRenderItem(type=");
        builder.append(this.type);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", fromTo=");
        builder.append(this.fromTo);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", record=");
        builder.append(this.record);
        builder.append(", indexFlag=");
        return r.a.a.a.a.M(builder, this.indexFlag, ')');
    }
}
