/*
 * Wires Hilt injection into the lifecycle of a gallery market fragment. On attach it wraps the
 * host context once, builds the component manager lazily, and injects exactly once: the generated
 * component is cast to FragmentSelectionListener and given this fragment as an
 * NFTGalleryMarketFragment. Layout inflaters and getContext hand out the Hilt-wrapped context, and
 * the view model factory is whatever r.g.a.k.c1 returns for this fragment and the default factory.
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

public abstract class HiltGalleryBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * The wrapped host context. It stays null until the first attach, then is kept and reused for
     * the rest of the fragment's life.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * once another thread has set it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Ensures injection runs only once, even though both onAttach overloads call injectComponent.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // The condition holds on a first attach, or on a re-attach to the same activity. The
        // condition and the message go to r.g.a.k.H.
        r.g.a.k.H(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext because the overridden getContext calls back into this method,
            // and calling it here would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock on every later call, and the
        // inner check stops two threads that both saw null from each creating a manager.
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
        // Wraps the parent inflater's context, so views inflated for this fragment see the Hilt
        // fragment context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectComponent();
    }

    public void injectComponent() {
        // Only a subclass that is an NFTGalleryMarketFragment can be injected; any other subclass
        // fails the cast on first attach.
        if (!this.injected) {
            this.injected = true;
            ((FragmentSelectionListener) generatedComponent()).onSelected((NFTGalleryMarketFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach, when there is neither a host context nor a wrapper.
        // Once a wrapper exists, it is returned even after the host context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
