/*
 * Gives FragmentContainerWhiteActivity one-time injection: its constructor registers a listener
 * that calls injectOnce once a context is available, and the injected flag, set before injecting,
 * turns later calls into no-ops.
 */
package app.ui.activity;

import app.ui.locale.LocaleActivity;

import org.meltanor.walletv3.activity.FragmentContainerWhiteActivity;

public abstract class FragmentContainerWhiteActivityBase extends LocaleActivity {
    public boolean injected = false;

    public FragmentContainerWhiteActivityBase() {
        addOnContextAvailableListener(new FragmentContainerWhiteAttachListener(this));
    }

    @Override
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentContainerWhiteInjector) generatedComponent()).inject((FragmentContainerWhiteActivity) this);
        }
    }
}
