/*
 * Injection entry point that BaseLauncherActivity reaches by casting its generated component to
 * this type.
 */
package app.home;

import org.meltanor.walletv3.pages.home.ZKSpaceLauncherActivity;

public interface LauncherInjector {
    void inject(ZKSpaceLauncherActivity activity);
}
