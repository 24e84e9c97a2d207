/*
 * Hilt base activity that lazily creates one ActivityComponentManager, serves the activity
 * component from it, and injects itself once as a LocaleActivity when a context becomes available;
 * its ViewModel factory is whatever k.K0 returns for this activity and the inherited factory.
 */
package app.ui.locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import r.g.a.k;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new BaseActivityAttachListener(this));
    }

    @Override // s.a.b.b_2
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock let concurrent first calls
        // create only one manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call does not inject twice; the
            // cast requires this object to be a LocaleActivity.
            this.injected = true;
            ((BaseActivityInjector) generatedComponent()).inject((LocaleActivity) this);
        }
    }

    @Override // q.b.c.e
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k.K0(this, super.getDefaultViewModelProviderFactory());
    }
}
