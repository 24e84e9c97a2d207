/*
 * Opens the system settings screen where the user can allow installs from unknown sources for this
 * app.
 */
package app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import org.meltanor.walletv3.activity.ApkInstallActivity;

public final class UnknownSourcesSettingsListener implements View.OnClickListener {
    public final ApkInstallActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Uri uri = Uri.parse(d.b0.c.l.j("package:", this.activity.getPackageName()));
        Intent intent = new Intent();
        // On API 26 and above, the per-app MANAGE_UNKNOWN_APP_SOURCES screen opens with this app's
        // package URI as data; below 26, the general security settings open with no data attached.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setData(uri);
        }
        intent.setAction(Build.VERSION.SDK_INT >= 26 ? "android.settings.MANAGE_UNKNOWN_APP_SOURCES"
                : "android.settings.SECURITY_SETTINGS");
        this.activity.startActivity(intent);
    }

    public UnknownSourcesSettingsListener(ApkInstallActivity apkInstallActivity) {
        this.activity = apkInstallActivity;
    }
}
