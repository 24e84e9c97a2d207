/*
 * Attaches Hilt injection to a gallery home fragment. Each onAttach overload wraps the host
 * context once and then triggers a single injection, which casts the generated component to
 * ResultCallback and passes this fragment as an NFTGalleryHomeFragment. The component manager is
 * created lazily under a lock. Inflaters and getContext expose the wrapped context, and the
 * default view model factory comes from r.g.a.k.c1.
 */
package app.nft.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.loadlist.BaseFragment;

public abstract class HiltNftBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. After that, the same wrapper serves every getContext call and
     * every inflater.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so the lock-free read in generatedComponent never observes a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so a second attach callback does not inject again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // The check passes on the first attach, or when the existing wrapper belongs to the same
        // activity. The condition and the message are handed to r.g.a.k.H.
        r.g.a.k.H(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls super.getContext, not getContext, because the override below calls this
            // method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null test avoids taking the lock once the manager exists; the second, under
        // the lock, keeps the manager to a single instance when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a Hilt-wrapped context instead of the raw parent context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectComponent();
    }

    public void injectComponent() {
        if (!this.injected) {
            // The cast limits injection to NFTGalleryHomeFragment subclasses; any other subclass
            // throws ClassCastException when first attached.
            this.injected = true;
            ((ResultCallback) generatedComponent()).onResult((NFTGalleryHomeFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null is returned only when the fragment has no host context and no wrapper has been
        // built; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
