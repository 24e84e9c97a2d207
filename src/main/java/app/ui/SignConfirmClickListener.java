/*
 * Confirm-button listener for SignMessageDialog. It dismisses the dialog and then, when an
 * activity is available, asks authHelper to authenticate with the stored password, with
 * SignResultHandler taking the result and NoOpAction as the last argument.
 */
package app.ui;

import android.view.View;

public final class SignConfirmClickListener implements View.OnClickListener {
    public final SignMessageDialog owner;
    public SignConfirmClickListener(SignMessageDialog owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        d.b0.c.l.e(owner, "this$0");
        owner.dismiss();
        final androidx.fragment.app.FragmentActivity activity = owner.getActivity();
        // When getActivity() is null, no authentication starts and neither onConfirm nor onCancel
        // runs.
        if (activity != null) {
            owner.authHelper.authenticate(activity, owner.password, new SignResultHandler(owner), NoOpAction.instance);
        }
    }
}
