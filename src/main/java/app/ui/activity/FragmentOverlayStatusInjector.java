/*
 * Component method that injects the members of FragmentOverlayStatusActivity.
 */
package app.ui.activity;

import org.meltanor.walletv3.activity.FragmentOverlayStatusActivity;

public interface FragmentOverlayStatusInjector {
    void inject(FragmentOverlayStatusActivity fragmentOverlayStatusActivity);
}
