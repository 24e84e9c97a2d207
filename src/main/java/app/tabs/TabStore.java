/*
 * Pairs a TabSelector for requesting tabs with a SharedFlow of requested tabs.
 */
package app.tabs;

import kotlinx.coroutines.flow.SharedFlow;

public interface TabStore {
    TabSelector selector();

    SharedFlow<HomeTab> tabs();
}
