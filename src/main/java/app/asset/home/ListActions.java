/*
 * Contract for a refreshable list with a checked state that can be reset.
 */
package app.asset.home;

/**
 * User interface actions.
 */
public interface ListActions {

    boolean isRefreshing();

    void refresh();

    boolean isChecked();

    void reset();

}
