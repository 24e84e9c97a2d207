package di.hilt.generated.injectors;

import org.meltanor.walletv3.app.MeltaNorApplicationGlobal;

/**
 * The application's injector, called from Hilt_MeltaNorApplicationGlobal.onCreate; the singleton
 * component implements it.
 */
public interface MeltaNorApplicationGlobal_GeneratedInjector {
    /**
     * Called once at application start. It fills the application's injected fields in place.
     */
    void injectMeltaNorApplicationGlobal(MeltaNorApplicationGlobal application);
}
