/*
 * Confirm-button listener that calls Q0(false, false) on the given dialog and then calls b() on
 * the confirm action.
 */
package app.ui;

import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final q.p.b.l dialog;
    public final d.b0.b.a onConfirm;

    public ConfirmDialogClickListener(q.p.b.l dialog, d.b0.b.a onConfirm) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View view) {
        d.b0.c.l.e(dialog, "$dialog");
        // Unlike the cancel listener, this one requires onConfirm and calls it with no null
        // branch.
        d.b0.c.l.e(onConfirm, "$onConfirm");
        dialog.Q0(false, false);
        onConfirm.b();
    }
}
