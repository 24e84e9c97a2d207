/*
 * Receives the Boolean result of an install-permission request for a captured APK file: true
 * installs the file through the activity, and false shows a short toast asking the user to enable
 * installation permissions.
 */
package app.ui.activity;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.activity.ApkInstallActivity;

public final class InstallPermissionCallback implements ActivityResultCallback<Boolean> {
    public final ApkInstallActivity activity;
    public final File apkFile;

    @Override // q.a.e.b_2
    public final void onActivityResult(Boolean obj) {
        // Unboxing means a null result throws NullPointerException here.
        boolean granted = obj;
        if (granted) {
            this.activity.installApk(this.apkFile);
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.please_enable_installation_permissions), 0).show();
        }
    }

    public InstallPermissionCallback(ApkInstallActivity apkInstallActivity, File file) {
        this.activity = apkInstallActivity;
        this.apkFile = file;
    }
}
