/*
 * Click handler that starts the TransferL1Fragment's transferResultLauncher with no input. The
 * result of the launched activity comes back through the callback registered with that launcher.
 */
package app.transfer.ui;

import d.b0.c.l;
import android.view.View;


public final class ScanClickListener2 implements View.OnClickListener {
    public final TransferL1Fragment fragment;

    public ScanClickListener2(TransferL1Fragment transferL1Fragment) {
        this.fragment = transferL1Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferL1Fragment transferL1Fragment = this.fragment;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        l.e(transferL1Fragment, "this$0");
        androidx.activity.result.ActivityResultLauncher<Void> resultContract = transferL1Fragment.transferResultLauncher;
        if (resultContract != null) {
            // The launcher field is read at click time. If it is still null, l.l gets scanLauncher
            // and a NullPointerException is thrown.
            resultContract.launch(null);
        } else {
            l.l("scanLauncher");
            throw null;
        }
    }
}
