/*
 * Supplies the application's dependency-injection component through a component manager and
 * injects the concrete application's fields at startup. onCreate obtains the component, casts it
 * to the generated injector, injects, then runs the parent's startup.
 */
package org.meltanor.walletv3.app;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import di.hilt.generated.injectors.MeltaNorApplicationGlobal_GeneratedInjector;

/**
 * Casts in onCreate assume the concrete subclass is MeltaNorApplicationGlobal.
 */
public abstract class Hilt_MeltaNorApplicationGlobal extends ZksApplication implements GeneratedComponentManager<Object> {
  /**
   * The manager calls this supplier to build the component, passing the application itself as the
   * context module.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerApplicationComponent.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_MeltaNorApplicationGlobal.this)).build();
        }
      }
  );

  @Override
  public final Object generatedComponent() {
    // Every caller gets the component through the manager rather than building a new one.
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Field injection has to happen before the application's own startup code runs
    ((MeltaNorApplicationGlobal_GeneratedInjector) generatedComponent()).injectMeltaNorApplicationGlobal((MeltaNorApplicationGlobal) this);
    super.onCreate();
  }
}
