/*
 * Launcher activity base with a one-time injection pattern: a context-available callback calls
 * injectOnce, which checks injected2 and injects through LauncherInjector.
 */
package app.home;

import app.ui.locale.LocaleActivity;

import org.meltanor.walletv3.pages.home.ZKSpaceLauncherActivity;

public abstract class BaseLauncherActivity extends LocaleActivity {
    public boolean injected2 = false;

    public BaseLauncherActivity() {
        addOnContextAvailableListener(new LauncherInjectCallback(BaseLauncherActivity.this));
    }

    @Override
    public void injectOnce() {
        if (injected2) {
            return;
        }
        injected2 = true;
        LauncherInjector injector = (LauncherInjector) generatedComponent();
        // The cast throws unless this object is a ZKSpaceLauncherActivity.
        injector.inject((ZKSpaceLauncherActivity) this);
    }
}
