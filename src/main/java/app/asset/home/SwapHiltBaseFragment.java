/*
 * Wires Hilt into the fragment. onAttach sets up a fragment-bound context wrapper, then injects
 * once by passing the fragment to AccountPickListener.onAccountSelected on a generated component
 * created on first use. getContext and the layout inflater return wrapped contexts, so lookups
 * resolve through that component.
 */
package app.asset.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.loadlist.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SwapHiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked creation in generatedComponent exposes only a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and no wrapper yet; an already built
        // wrapper is still returned after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // True when no wrapper exists yet or the wrapper's activity is the one attaching now, so a
        // second attach to a different activity fails it.
        r.g.a.k.H(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext(); calling the overridden getContext would loop back here
            // while contextWrapper is still null.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, /* fragment= */this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Need to get layout inflater and wrap it again
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */this));
    }

    public void inject() {
        if (!injected) {
            // Raised before the component call, so repeated onAttach calls inject only once; the
            // casts throw ClassCastException unless this is an AssetL2NFTFragment and the
            // component an AccountPickListener.
            injected = true;
            ((AccountPickListener) generatedComponent()).onAccountSelected((AssetL2NFTFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }
}
