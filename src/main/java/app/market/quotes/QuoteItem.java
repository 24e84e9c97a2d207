/*
 * Immutable value type for one quote row: the entry and pair IDs, a display name, four price
 * figures and a favorite flag. equals and hashCode cover all nine fields, so a change to any price
 * or to the favorite flag makes two rows unequal.
 */
package app.market.quotes;

import kotlin.jvm.internal.Intrinsics;

/**
 * 加密货币报价行情
 */
public final class QuoteItem{

    // 行情条目的ID
    public final long key;

    // 基础币的ID
    public final long baseId;
    // 报价币的ID
    public final long quoteId;

    // 报价交易对的名称
    public final String renderName;

    // 基准价格
    public final double rate;

    // 24H 交易量
    public final double value24;

    // 报价币的价格
    public final double price;

    // 24H 涨跌幅
    public final double diff;

    // 加入收藏
    public final boolean favorite;

    /**
     * id, idA and idB are stored as key, baseId and quoteId; renderName must be non-null because
     * hashCode calls its hashCode directly.
     */
    public QuoteItem(long id, long idA, long idB, String renderName, double rate, double value24, double price, double diff, boolean favorite) {
        this.key = id;
        this.baseId = idA;
        this.quoteId = idB;
        this.renderName = renderName;
        this.rate = rate;
        this.value24 = value24;
        this.price = price;
        this.diff = diff;
        this.favorite = favorite;
    }

    public long getId() { return key; }

    @Override
    public String toString() {
        // The text uses the label QuotesViewItem1 and the parameter names id, idA and idB rather
        // than the field names.
        return "QuotesViewItem1(id=" + this.key + ", idA=" + this.baseId + ", idB=" + this.quoteId + ", renderName=" + this.renderName + ", rate=" + this.rate + ", value24=" + this.value24 + ", price=" + this.price + ", diff=" + this.diff + ", favorite=" + this.favorite + ')';
    }

    @Override
    public int hashCode() {
        // Folds the nine fields in declaration order with multiplier 31; e.g. key 1 gives
        // Long.hashCode(1) = 1, which becomes 31 before baseId is added.
        int result = Long.hashCode(this.key);
        result = result * 31 + Long.hashCode(this.baseId);
        result = result * 31 + Long.hashCode(this.quoteId);
        result = result * 31 + this.renderName.hashCode();
        // Double.hashCode works on the bit pattern, the same basis as Double.compare in equals, so
        // equal rows always hash alike.
        result = result * 31 + Double.hashCode(this.rate);
        result = result * 31 + Double.hashCode(this.value24);
        result = result * 31 + Double.hashCode(this.price);
        result = result * 31 + Double.hashCode(this.diff);
        result = result * 31 + (this.favorite ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuoteItem)) {
            return false;
        } else {
            QuoteItem item = (QuoteItem)other;
            if (this.key != item.key) {
                return false;
            } else if (this.baseId != item.baseId) {
                return false;
            } else if (this.quoteId != item.quoteId) {
                return false;
            } else if (!Intrinsics.areEqual(this.renderName, item.renderName)) {
                return false;
            } else if (Double.compare(this.rate, item.rate) != 0) {
                return false;
            } else if (Double.compare(this.value24, item.value24) != 0) {
                return false;
            } else if (Double.compare(this.price, item.price) != 0) {
                return false;
            } else if (Double.compare(this.diff, item.diff) != 0) {
                return false;
            } else {
                return this.favorite == item.favorite;
            }
        }
    }

}
