package app.deposit.flow;

import app.ui.loadlist.BaseFragment;

import d.b0.c.l;

import app.livedata.g0;

// CS:OFF MagicNumber FOR 12 LINES
public final class LoadingObserver2 implements g0 {
    /**
     * Mirrors a boolean loading flag: true shows the dialog, false dismisses it.
     */
    public final ClassicDepositFragment owner;
    public LoadingObserver2(ClassicDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object it) {
        ClassicDepositFragment fragment = this.owner;

        int INITIAL_FLAG = ClassicDepositFragment.INITIAL_FLAG;
        l.e(fragment, "this$0");

        // A null value never reaches either branch.
        Boolean it2 = (Boolean)it;
        l.d(it2, "it");
        if (it2) {
            BaseFragment.showDialog$default(fragment, false, null, 3, null);
        } else {
            fragment.dismissDialogs();
        }
    }
}
