package app.ui.account;

public final class SetupResultCallback implements q.a.e.b_2 {
    public final ImportWalletOptionFragment fragment;

    @Override
    public final void a(Object obj) {
        q.p.b.m_2 fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = ImportWalletOptionFragment.defaultFlag;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.d(bool, "it");
        // Only true finishes the host with -1 (RESULT_OK); false leaves this screen open.
        if (bool.booleanValue()) {
            fragment.D0().setResult(-1);
            fragment.D0().finish();
        }
    }

    public SetupResultCallback(ImportWalletOptionFragment fragment) {
        this.fragment = fragment;
    }
}
