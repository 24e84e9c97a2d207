/*
 * Click handler that starts the TransferL2Fragment's result launcher with no input. The result of
 * the launched activity comes back through the callback registered with that launcher.
 */
package app.transfer.ui;

import android.view.View;

import d.b0.c.l;

public final class ScanClickListener implements View.OnClickListener {
    public final TransferL2Fragment fragment;

    public ScanClickListener(TransferL2Fragment transferL2Fragment) {
        this.fragment = transferL2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferL2Fragment transferL2Fragment = this.fragment;
        TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;
        l.e(transferL2Fragment, "this$0");
        androidx.activity.result.ActivityResultLauncher<Void> resultContract = transferL2Fragment.getResultLauncher();
        if (resultContract != null) {
            // If the launcher is unset, l.l gets scanLauncher and the click throws a
            // NullPointerException instead.
            resultContract.launch(null);
        } else {
            l.l("scanLauncher");
            throw null;
        }
    }
}
