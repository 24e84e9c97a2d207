/*
 * Component method that injects the members of FragmentContainerWhiteActivity.
 */
package app.ui.activity;

import org.meltanor.walletv3.activity.FragmentContainerWhiteActivity;

public interface FragmentContainerWhiteInjector {
    void inject(FragmentContainerWhiteActivity fragmentContainerWhiteActivity);
}
