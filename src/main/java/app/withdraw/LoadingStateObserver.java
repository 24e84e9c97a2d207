package app.withdraw;

import androidx.lifecycle.Observer;

import app.ui.loadlist.BaseFragment;

public final class LoadingStateObserver implements Observer {
    public final FastWithdrawFragment fragment;

    public LoadingStateObserver(FastWithdrawFragment fastWithdrawFragment) {
        this.fragment = fastWithdrawFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FastWithdrawFragment fragment = this.fragment;
        Boolean loading = (Boolean) obj;
        if (loading) {
            BaseFragment.showProgress$default(fragment, false, null, 3, null);
        } else {
            fragment.hideProgress();
        }
    }
}
