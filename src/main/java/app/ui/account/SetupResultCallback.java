/*
 * Result callback for ImportWalletOptionFragment. On true it reports RESULT_OK and closes the
 * fragment's activity. On false it leaves the screen open so the user can pick another option.
 */
package app.ui.account;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

public final class SetupResultCallback implements ActivityResultCallback<Boolean> {
    public final ImportWalletOptionFragment fragment;

    @Override
    public final void onActivityResult(Boolean obj) {
        Fragment fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = ImportWalletOptionFragment.defaultFlag;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.d(bool, "it");
        if (bool.booleanValue()) {
            // setResult has to come before finish, or the caller would not receive the OK code. -1
            // is Activity.RESULT_OK.
            fragment.requireActivity().setResult(-1);
            fragment.requireActivity().finish();
        }
    }

    public SetupResultCallback(ImportWalletOptionFragment fragment) {
        this.fragment = fragment;
    }
}
