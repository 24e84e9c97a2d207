/*
 * Single-method callback for asking that a given HomeTab be shown.
 */
package app.tabs;

public interface TabSelector {
    void selectTab(HomeTab homeTab);
}
