/*
 * Observer that maps a Boolean progress flag onto the EcoDepositFragment's dialogs, showing one on
 * true and dismissing dialogs on false.
 */
package app.deposit.flow;

import app.ui.loadlist.BaseFragment;
import d.b0.c.l;

public final class ProgressObserver implements androidx.lifecycle.Observer {

    public final EcoDepositFragment fragment;

    public ProgressObserver(EcoDepositFragment ecoDepositFragment) {
        this.fragment = ecoDepositFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = EcoDepositFragment.INITIAL_FLAG;
        l.e(baseFragment, "this$0");
        l.d(bool, "it");
        // Each emission acts on its own, so two true values in a row call showDialog twice.
        if (bool.booleanValue()) {
            baseFragment.showDialog(true, null);
        } else {
            baseFragment.dismissDialogs();
        }
    }
}
