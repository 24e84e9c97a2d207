/*
 * Gives FragmentContainerActivity one-time injection: the constructor registers a
 * context-available listener that calls injectOnce, which casts the activity component to
 * FragmentContainerInjector and sets injected first so repeat calls do nothing.
 */
package app.ui.activity;

import app.ui.locale.LocaleActivity;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

public abstract class FragmentContainerActivityBase extends LocaleActivity {
    public boolean injected = false;

    public FragmentContainerActivityBase() {
        addOnContextAvailableListener(new FragmentContainerAttachListener(this));
    }

    @Override
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentContainerInjector) generatedComponent()).inject((FragmentContainerActivity) this);
        }
    }
}
