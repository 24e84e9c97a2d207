package app.ui.account;

public final class ReviewTransitionAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final PwdSetupFragment fragment;

    @Override
    public Object b() {
        // Zero for both animation ids switches the activity without a transition.
        this.fragment.D0().overridePendingTransition(0, 0);
        return d.v_2.a;
    }

    public ReviewTransitionAction(PwdSetupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
