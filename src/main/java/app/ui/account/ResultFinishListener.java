package app.ui.account;

import d.b0.c.l;

/**
 * Sets result -1 (Activity.RESULT_OK) and calls finish() only when the result is true; false
 * leaves everything as is.
 */
public final class ResultFinishListener implements q.a.e.b_2 {
    public final PwdSetupFragment fragment;

    public ResultFinishListener(PwdSetupFragment pwdSetupFragment) {
        this.fragment = pwdSetupFragment;
    }

    @Override
    public final void a(Object obj) {
        PwdSetupFragment pwdSetupFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        PwdSetupFragment.FragmentCompanion companion = PwdSetupFragment.Companion;
        l.e(pwdSetupFragment, "this$0");
        l.d(bool, "it");
        if (bool.booleanValue()) {
            pwdSetupFragment.D0().setResult(-1);
            pwdSetupFragment.D0().finish();
        }
    }
}
