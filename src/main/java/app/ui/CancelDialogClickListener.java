/*
 * Cancel-button listener that calls Q0(false, false) on the given dialog and then calls b() on the
 * cancel action when one is set.
 */
package app.ui;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final q.p.b.l dialog;
    public final d.b0.b.a onCancel;

    public CancelDialogClickListener(q.p.b.l dialog, d.b0.b.a onCancel) {
        this.dialog = dialog;
        this.onCancel = onCancel;
    }

    @Override
    public final void onClick(View view) {
        d.b0.c.l.e(dialog, "$dialog");
        dialog.Q0(false, false);
        // onCancel can be null, as ConfirmDialog's factory passes none.
        if (onCancel != null) {
            onCancel.b();
        }
    }
}
