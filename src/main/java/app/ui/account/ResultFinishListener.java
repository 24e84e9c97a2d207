/*
 * Activity-result callback for PwdSetupFragment that closes the host activity with RESULT_OK when
 * the result is true.
 */
package app.ui.account;

import d.b0.c.l;
import androidx.activity.result.ActivityResultCallback;

public final class ResultFinishListener implements ActivityResultCallback<Boolean> {
    public final PwdSetupFragment fragment;

    public ResultFinishListener(PwdSetupFragment pwdSetupFragment) {
        this.fragment = pwdSetupFragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        PwdSetupFragment pwdSetupFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        l.e(pwdSetupFragment, "this$0");
        l.d(bool, "it");
        // For example, true sets -1 (RESULT_OK) and then finishes, while false leaves the activity
        // open with nothing set; setResult comes before finish so the caller receives it.
        if (bool.booleanValue()) {
            pwdSetupFragment.requireActivity().setResult(-1);
            pwdSetupFragment.requireActivity().finish();
        }
    }
}
