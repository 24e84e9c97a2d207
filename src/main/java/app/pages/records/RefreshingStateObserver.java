/*
 * Drives TokenTransRecordFragment's loading indicator from a boolean flag: true shows it through
 * BaseFragment's defaulted showLoading, and false hides it.
 */
package app.pages.records;

import androidx.lifecycle.Observer;

import app.ui.loadlist.BaseFragment;

public final class RefreshingStateObserver implements Observer {

    public final TokenTransRecordFragment fragment;

    /**
     * @param it Whether loading is in progress.
     */
    @Override
    public final void onChanged(Object it) {
        final BaseFragment fragment = this.fragment;
        final Boolean loading = (Boolean) it;
        if (loading) {
            // Only the first parameter is given explicitly; mask 2 makes the second parameter take
            // its default value.
            BaseFragment.showLoading$default(fragment, true, null, 2, null);
        } else {
            fragment.hideLoading();
        }
    }

    public RefreshingStateObserver(TokenTransRecordFragment fragment) { super(); this.fragment = fragment; }
}
