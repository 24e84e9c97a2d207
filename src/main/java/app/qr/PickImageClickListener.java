/*
 * Click handler that starts the activity's album launcher, so tapping the view opens the image
 * pick flow.
 */
package app.qr;

import android.view.View;

import org.meltanor.walletv3.pages.utils.QRScanActivity;
import androidx.activity.result.ActivityResultLauncher;

public final class PickImageClickListener implements View.OnClickListener {
    public final QRScanActivity activity;

    @Override
    public final void onClick(View view) {
        ActivityResultLauncher<Void> launcher = activity.albumLauncher;
        // The launcher takes a Void input, so null is the only possible argument; the second null
        // passes no launch options.
        launcher.launch(null, null);
    }

    public PickImageClickListener(QRScanActivity activity) {
        this.activity = activity;
    }
}
