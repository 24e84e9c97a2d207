/*
 * Gives FragmentOverlayStatusActivity one-time injection: the constructor registers a
 * context-available listener that calls injectOnce, which casts generatedComponent() to
 * FragmentOverlayStatusInjector; setting injected beforehand makes repeat calls do nothing.
 */
package app.ui.activity;

import app.ui.locale.LocaleActivity;

import org.meltanor.walletv3.activity.FragmentOverlayStatusActivity;

public abstract class FragmentOverlayStatusActivityBase extends LocaleActivity {
    public boolean injected = false;

    public FragmentOverlayStatusActivityBase() {
        addOnContextAvailableListener(new FragmentOverlayStatusAttachListener(this));
    }

    @Override
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentOverlayStatusInjector) generatedComponent()).inject((FragmentOverlayStatusActivity) this);
        }
    }
}
