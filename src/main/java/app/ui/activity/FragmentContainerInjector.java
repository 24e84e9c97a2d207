/*
 * Component method that injects the members of FragmentContainerActivity.
 */
package app.ui.activity;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

public interface FragmentContainerInjector {
    void inject(FragmentContainerActivity fragmentContainerActivity);
}
