/*
 * Sort choices, each pairing a sort field with asc or desc; the two trend options use the star
 * field.
 */
package app.nft.ui;

public enum SortOrder {
    TIME_DESC("time", "desc"),
    TIME_ASC("time", "asc"),
    PRICE_DESC("price", "desc"),
    PRICE_ASC("price", "asc"),
    TREND_DESC("star", "desc"),
    TREND_ASC("star", "asc");
    
    public final String sortField;
    public final String sortDirection;

    private SortOrder(String field, String direction) {
        this.sortField = field;
        this.sortDirection = direction;
    }
}
