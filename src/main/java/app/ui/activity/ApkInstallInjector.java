/*
 * Component method that fills the injected members of ApkInstallActivity.
 */
package app.ui.activity;

import org.meltanor.walletv3.activity.ApkInstallActivity;

public interface ApkInstallInjector {
    void inject(ApkInstallActivity apkInstallActivity);
}
