/*
 * Activity-result callback for the QR scan. It casts the result to a String and passes it, with
 * the container fragment, into a new AssetScanResultJob handed to the view lifecycle owner's
 * scope.
 */
package app.asset.home;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ScanResultListener implements ActivityResultCallback {

    @NonNull
    public final AssetL2ContainerFragment fragment;

    public ScanResultListener(@NonNull AssetL2ContainerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onActivityResult(Object obj) {
        final AssetL2ContainerFragment fragment = this.fragment;
        // The cast relies on the scan contract yielding a String. A null result passes through the
        // cast unchanged.
        final String text = (String) obj;
        // Handles the scanned text in the view lifecycle scope
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, 0, new AssetScanResultJob(fragment, text, null), 3, null);
    }
}
