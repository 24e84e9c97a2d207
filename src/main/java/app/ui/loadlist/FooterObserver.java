package app.ui.loadlist;

import androidx.lifecycle.Observer;

/**
 * Closes the list's load-more footer once the view model reports it hidden (after each reload).
 */
public final class FooterObserver implements Observer<Boolean> {
    public final BaseLoadListFragment fragment;

    public FooterObserver(BaseLoadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean show) {
        // Only false closes the footer; true leaves the load-more running.
        if (!show) {
            fragment.getRefreshLayout().finishLoadMore();
        }
    }
}
