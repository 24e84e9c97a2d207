/*
 * Launches the fragment's scan launcher on click, with no input.
 */
package app.withdraw;

import android.view.View;

public final class ScanClickListener implements View.OnClickListener {
    public final ClassicWithdrawFragment owner;

    public ScanClickListener(ClassicWithdrawFragment classicWithdrawFragment) {
        this.owner = classicWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.activity.result.ActivityResultLauncher<Void> launcher = this.owner.scanLauncher;
        // The launcher must be registered before the first click; otherwise onClick stops here
        // with throw null.
        if (launcher == null) {
            d.b0.c.l.l("scanLauncher");
            throw null;
        }
        launcher.launch(null);
    }
}
