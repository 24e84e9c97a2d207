package app.deposit.flow;

import app.transaction.component.AuthRequest;
import app.ui.loadlist.BaseFragment;

/**
 * Callback fired after authorization. It shows a dialog and then launches the approve-and-deposit
 * coroutine on the m.a.q0.b dispatcher.
 */
public final class ShowLoadingObserver extends d.b0.c.m_2 implements d.b0.b.l {
    public final ClassicDepositFragment fragment;
    public final AuthRequest args;

    @Override
    public Object f(Object o) {
        // The deposit work starts only on a true value, so false leaves the screen untouched with
        // no loading dialog.
        if ((Boolean) o) {
            BaseFragment.showDialog(fragment, false, null, 3, null);
            q.s.w_2 lifecycleOwner = fragment.P();
            // runs the approve and deposit work in the view lifecycle scope
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), m.a.q0.b, 0,
                    new ApproveToDepositPopupAuth(fragment, args, null), 2, null);
        }
        return d.v_2.a;
    }

    public ShowLoadingObserver(ClassicDepositFragment fragment, AuthRequest args) {
        super(1);
        this.fragment = fragment;
        this.args = args;
    }
}
