package app.deposit.flow;

import app.transaction.component.AuthRequest;

import app.ui.loadlist.BaseFragment;

/**
 * Runs the popup-auth deposit once authentication succeeds; a false result does nothing.
 */
public final class AuthResultHandler extends d.b0.c.m_2 implements d.b0.b.l {

    public final CustomDepositFragment fragment;
    public final AuthRequest request;

    @Override
    public Object f(Object value) {
        boolean isAuthed = (Boolean) value;
        if (isAuthed) {
            BaseFragment.showDialog$default(fragment, false, null, 3, null);
            q.s.w_2 owner = fragment.P();
            d.b0.c.l.d(owner, "viewLifecycleOwner");
            // The dialog is shown before the work is launched, so it is already up while
            // CustomDepositPopupAuth runs.
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(owner), m.a.q0.b, 0, new CustomDepositPopupAuth(fragment, request, null), 2, null);
        }
        return d.v_2.a;
    }

    public AuthResultHandler(CustomDepositFragment fragment, AuthRequest request) {
        super(1);
        this.fragment = fragment;
        this.request = request;
    }
}
