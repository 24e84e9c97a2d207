/*
 * Observer that maps a Boolean loading flag onto the DepositFragment's dialogs: true shows a
 * dialog, false dismisses dialogs.
 */
package app.deposit.flow;

import d.b0.c.l;
import app.ui.loadlist.BaseFragment;

public final class LoadingObserver implements androidx.lifecycle.Observer {
    public final DepositFragment fragment;

    public LoadingObserver(DepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        DepositFragment.DepositFragmentCompanion depositFragmentCompanion = DepositFragment.Companion;
        l.e(baseFragment, "this$0");
        l.d(bool, "it");
        // A null value cannot reach either branch, because booleanValue would fail on it.
        if (bool.booleanValue()) {
            baseFragment.showDialog(true, null);
        } else {
            baseFragment.dismissDialogs();
        }
    }
}
