/*
 * Base fragment that wires Hilt injection into the fragment lifecycle. Both onAttach overloads
 * create the Hilt context wrapper once and then call inject, which takes the component from the
 * lazily built FragmentComponentManager and injects at most once. The injected flag is what limits
 * it to once. getContext and onGetLayoutInflater hand out the wrapped context, so lookups and
 * inflation through this fragment go through the Hilt wrapper.
 */
package app.nft.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;


import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // The condition given to k.H holds on a first attach, when no wrapper exists yet, or when
        // the existing wrapper still resolves to the activity now attaching.
        r.g.a.k.H(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return g();
    }

    public final Object g() {
        if (this.componentManager == null) {
            // Double-checked locking. Because the field is volatile, the unlocked read can skip
            // the lock once the manager is set. The second null check inside the lock stops two
            // threads from each creating a manager.
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    // Injects this fragment's dependencies through the Hilt component only once.
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HiltFragmentComponent) g()).injectFragment((MyCollectionsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null only before attach, when there is neither a base context nor a wrapper. Otherwise
        // it ensures the wrapper exists and returns it instead of the base context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }
}
