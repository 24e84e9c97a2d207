/*
 * Click handler that starts the container fragment's QR scan through its qrScanLauncher. The
 * launcher takes Void input, so null is the only argument it can be given.
 */
package app.asset.home;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

public final class ScanClickListener2 implements View.OnClickListener {

    @NonNull
    public final AssetL2ContainerFragment fragment;

    public ScanClickListener2(@NonNull AssetL2ContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AssetL2ContainerFragment fragment = this.fragment;
        ActivityResultLauncher<Void> contract = fragment.qrScanLauncher;
        contract.launch(null);
    }
}
