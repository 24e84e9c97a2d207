/*
 * Base activity that builds its injection component lazily and registers a callback so the splash
 * activity is injected once a context exists.
 */
package app.home;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import r.g.a.k;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked null check see a manager fully built by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SplashInjectCallback so injection runs only once per activity.
     */
    public boolean injected = false;

    public BaseInjectActivity() {
        addOnContextAvailableListener(new SplashInjectCallback(BaseInjectActivity.this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under componentLock ensures only one
        // ActivityComponentManager is created even if two threads pass the first check.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this activity and the default factory from the superclass to K0 and returns its
        // result.
        return k.K0(this, super.getDefaultViewModelProviderFactory());
    }
}
