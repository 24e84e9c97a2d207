/*
 * Close-icon listener for SignMessageDialog that dismisses the dialog and then invokes its
 * onCancel callback, with no authentication.
 */
package app.ui;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final SignMessageDialog owner;

    public CloseClickListener(SignMessageDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        d.b0.c.l.e(owner, "this$0");
        owner.dismiss();
        owner.onCancel.invoke();
    }
}
