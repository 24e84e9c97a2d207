package app.tabs;

import m.a.k2.k;

/**
 * Holds the selected home tab as a stream, plus a selector to change it.
 */
public interface TabStore {
    TabSelector selector();

    k<HomeTab> tabs();
}
