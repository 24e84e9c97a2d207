/*
 * Shows a blocking dialog on TokenTransRecordFragment2 while a loading flag is true and dismisses
 * it when the flag turns false.
 */
package app.pages.records;


import androidx.lifecycle.Observer;

import app.ui.loadlist.BaseFragment;

public final class LoadingStateObserver implements Observer {

    public final TokenTransRecordFragment2 fragment;

    /**
     * @param it Whether loading is in progress.
     */
    @Override
    public final void onChanged(Object it) {
        final BaseFragment fragment = this.fragment;
        final Boolean loading = (Boolean) it;
        // The flag is unboxed here, so each emission must be a non-null Boolean.
        if (loading) {
            fragment.showDialog(true, null);
        } else {
            fragment.dismissDialogs();
        }
    }

    public LoadingStateObserver(TokenTransRecordFragment2 fragment) { super(); this.fragment = fragment; }
}
