package app.deposit.flow;

import app.ui.loadlist.BaseFragment;
import d.b0.c.l;
import app.livedata.g0;

/**
 * Shows the loading dialog while the value is true and dismisses all dialogs when it is false.
 */
public final class LoadingObserver implements g0 {
    public final DepositFragment fragment;

    public LoadingObserver(DepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override
    public final void a(Object obj) {
        BaseFragment baseFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        DepositFragment.DepositFragmentCompanion depositFragmentCompanion = DepositFragment.Companion;
        l.e(baseFragment, "this$0");
        // A null Boolean is rejected before unboxing.
        l.d(bool, "it");
        if (bool.booleanValue()) {
            BaseFragment.showDialog$default(baseFragment, false, null, 3, null);
        } else {
            baseFragment.dismissDialogs();
        }
    }
}
