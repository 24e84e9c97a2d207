/*
 * Injection entry point that SplashInjectCallback uses after casting the activity's generated
 * component to this type.
 */
package app.home;

import org.meltanor.walletv3.pages.home.SplashActivity;

public interface SplashInjector  {
    void inject(SplashActivity activity);
}
