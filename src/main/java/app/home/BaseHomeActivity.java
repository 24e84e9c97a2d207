/*
 * Base for the home activity that injects dependencies once: the constructor registers a callback
 * that calls injectOnce when a context becomes available, and injected3 blocks any repeat.
 */
package app.home;

import app.ui.locale.LocaleActivity;

import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity;

public abstract class BaseHomeActivity extends LocaleActivity {
    public boolean injected3 = false;

    public BaseHomeActivity() {
        addOnContextAvailableListener(new HomeInjectCallback(BaseHomeActivity.this));
    }

    @Override
    public void injectOnce() {
        if (injected3) {
            return;
        }
        injected3 = true;
        // generatedComponent must return an object implementing HomeInjector, or this cast throws.
        HomeInjector injector = (HomeInjector) generatedComponent();
        // The cast fails unless this is a MeltaNorHomeActivity.
        injector.inject((MeltaNorHomeActivity) this);
    }
}
