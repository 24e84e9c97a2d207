/*
 * Observer that mirrors a Boolean loading flag onto ClassicDepositFragment's dialog: true calls
 * showDialog(true, null), and false calls dismissDialogs.
 */
package app.deposit.flow;

import d.b0.c.l;
import app.ui.loadlist.BaseFragment;



// CS:OFF MagicNumber FOR 12 LINES
public final class LoadingObserver2 implements androidx.lifecycle.Observer {
    public final ClassicDepositFragment owner;
    public LoadingObserver2(ClassicDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object it) {
        ClassicDepositFragment fragment = this.owner;
        int INITIAL_FLAG = ClassicDepositFragment.INITIAL_FLAG;
        l.e(fragment, "this$0");

        Boolean it2 = (Boolean)it;
        l.d(it2, "it");
        // A null flag fails at the latest here, because the Boolean is unboxed for the test.
        if (it2) {
            fragment.showDialog(true, null);
        } else {
            fragment.dismissDialogs();
        }
    }
}
