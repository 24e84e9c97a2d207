package app.pages.records;

import app.wallet.v3.ui.records.TokenL2Fragment;

import androidx.lifecycle.Observer;

import app.ui.loadlist.BaseFragment;

public final class LoadingStateObserver implements Observer {

    public final TokenL2Fragment fragment;

    /**
     * @param it Whether loading is in progress.
     */
    @Override
    public final void onChanged(Object it) {
        final BaseFragment fragment = this.fragment;
        final Boolean loading = (Boolean) it;
        // A null value throws on unboxing, so the LiveData must only carry true or false.
        if (loading) {
            fragment.showDialog(true, null);
        } else {
            fragment.dismissDialogs();
        }
    }

    public LoadingStateObserver(TokenL2Fragment fragment) { super(); this.fragment = fragment; }
}
