/*
 * Injects the APK install screen only once: the constructor registers a listener that calls
 * injectOnce when a context becomes available, and the injected flag makes later calls do nothing.
 */
package app.ui.activity;

import app.ui.locale.LocaleActivity;

import org.meltanor.walletv3.activity.ApkInstallActivity;

public abstract class ApkInstallActivityBase extends LocaleActivity {
    public boolean injected = false;

    public ApkInstallActivityBase() {
        addOnContextAvailableListener(new ApkInstallAttachListener(this));
    }

    @Override
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((ApkInstallInjector) generatedComponent()).inject((ApkInstallActivity) this);
        }
    }
}
