/*
 * Injection entry point the application base calls on ZksApplication during onCreate.
 */
package app.di;

import org.meltanor.walletv3.app.ZksApplication;

public interface ApplicationInjector {
    void inject(ZksApplication zksApplication);
}
