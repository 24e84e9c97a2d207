/*
 * The three home tabs; allTabs returns a fresh array in declaration order.
 */
package app.tabs;

public enum HomeTab {
    RECOMMEND,
    MARKET,
    COLLECTIONS;

    public static HomeTab[] allTabs() {
        return new HomeTab[]{RECOMMEND, MARKET, COLLECTIONS};
    }
}
