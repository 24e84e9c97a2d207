/*
 * Click handler for installing an APK file. It captures the activity and the file, and on each
 * click hands checkInstallPermission two new callbacks: one installs that file and the other shows
 * the enable-permission toast.
 */
package app.ui.activity;

import android.view.View;

import java.io.File;

import org.meltanor.walletv3.activity.ApkInstallActivity;

public final class InstallClickListener implements View.OnClickListener {
    public final ApkInstallActivity activity;
    public final File apkFile;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Install right away when permitted, otherwise tell the user to enable it
        this.activity.checkInstallPermission(new InstallApkAction(this.activity, this.apkFile),
                new PermissionToastAction(this.activity));
    }

    public InstallClickListener(ApkInstallActivity apkInstallActivity, File file) {
        this.activity = apkInstallActivity;
        this.apkFile = file;
    }
}
