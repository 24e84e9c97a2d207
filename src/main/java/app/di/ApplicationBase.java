package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import org.meltanor.walletv3.app.DaggerApplicationComponent;
import org.meltanor.walletv3.app.ZksApplication;

/**
 * The Hilt base of ZksApplication. Its subclass's own base (Hilt_MeltaNorApplicationGlobal) hands
 * out the application's component in its place, so both injections reach the same component.
 */
public abstract class ApplicationBase extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(
            () -> DaggerApplicationComponent.builder().applicationContextModule(new ApplicationContextModule(this)).build());

    @Override
    public Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are already set when the
     * superclass startup code runs.
     */
    @Override // android.app.Application
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((ZksApplication) this);
        super.onCreate();
    }
}
