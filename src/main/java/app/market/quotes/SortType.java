/*
 * Lists the quote sort choices, each pairing a request key with an order. NONE and PAIR_ASC carry
 * the same key and order yet stay distinct constants, so QuotesQuery.equals tells them apart.
 */
package app.market.quotes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SortType {
    NONE("id", "asc"),
    PAIR_ASC("id", "asc"),
    PAIR_DESC("id", "desc"),
    PRICE_ASC("price", "asc"),
    PRICE_DESC("price", "desc"),
    INCREASE_ASC("diff", "asc"),
    INCREASE_DESC("diff", "desc");
    
    public static final Companion Companion = new Companion(null);
    /**
     * These aliases are the same constants under other names, so ID_ASC == PAIR_ASC holds.
     */
    public static final SortType ID_ASC = PAIR_ASC, ID_DESC = PAIR_DESC, DIFF_ASC = INCREASE_ASC, DIFF_DESC = INCREASE_DESC;
    public final String key;
    public final String order;

    private SortType(String str, String str2) {
        this.key = str;
        this.order = str2;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
