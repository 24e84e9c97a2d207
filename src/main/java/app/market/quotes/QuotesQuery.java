/*
 * Describes one quotes request as a sort type plus search text, and copies the sort key and order
 * from the SortType when built.
 */
package app.market.quotes;

public final class QuotesQuery {
    public final SortType sortType;
    public final String search;
    public final String sortKey;
    public final String sortOrder;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuotesQuery)) {
            return false;
        }
        QuotesQuery quotesQuery = (QuotesQuery) obj;
        // sortKey and sortOrder are left out of the comparison because both follow from sortType.
        return this.sortType == quotesQuery.sortType && d.b0.c.l.a(this.search, quotesQuery.search);
    }

    public int hashCode() {
        return (this.sortType.hashCode() * 31) + this.search.hashCode();
    }

    public String toString() {
        return "QuotesQuery(sortType=" + this.sortType + ", search=" + this.search + ')';
    }

    public QuotesQuery(SortType sortType2, String str) {
        this.sortType = sortType2;
        this.search = str;
        // sortType2 must be non-null here, since reading key from null throws
        // NullPointerException.
        this.sortKey = sortType2.key;
        this.sortOrder = sortType2.order;
    }

    public QuotesQuery() {
        this(null, null, 3);
    }

    // Bit 1 of the mask selects the default sort type, bit 2 the empty search.
    public QuotesQuery(SortType sortType2, String str, int mask) {
        // Example: (null, null, 3) gives NONE and an empty search, while (PRICE_DESC, "abc", 2)
        // keeps PRICE_DESC but empties the search.
        this((mask & 1) != 0 ? SortType.NONE : sortType2, (mask & 2) != 0 ? "" : str);
    }
}
