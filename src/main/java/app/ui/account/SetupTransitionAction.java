package app.ui.account;

public final class SetupTransitionAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final ImportWalletOptionFragment fragment;

    @Override
    public Object b() {
        // Zero for both animation ids turns the activity transition off.
        this.fragment.D0().overridePendingTransition(0, 0);
        return d.v_2.a;
    }

    public SetupTransitionAction(ImportWalletOptionFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
