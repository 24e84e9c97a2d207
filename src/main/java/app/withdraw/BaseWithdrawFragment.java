/*
 * Hilt-aware base for FastWithdrawFragment: on attach it builds a Hilt context wrapper once and
 * injects the fragment once through the generated component, which is created lazily under a lock.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups made through them go
 * through the fragment's component. The injected flag and the null checks make repeated onAttach
 * calls harmless. inject only works when the runtime class is FastWithdrawFragment, because of its
 * cast.
 */
package app.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.loadlist.BaseFragment;

public abstract class BaseWithdrawFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper parent = contextWrapper;
        // The condition passed to r.g.a.k.H is true on the first attach, when no wrapper exists
        // yet, or when the existing wrapper belongs to the same activity that is now being
        // attached.
        r.g.a.k.H(parent == null || FragmentComponentManager.findActivity(parent) == activity,"onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper(){
        // Built once; later calls keep the first wrapper even if super.getContext() changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized first read see a
        // fully built manager, and the second check under componentLock stops two threads from
        // each creating one.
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Each call wraps a new context wrapper around the inflater from the base.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, (Fragment) this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    /**
     * hilt的组件注入
     */
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so the other onAttach overload and any later
            // attach skip injection.
            injected = true;
            ScanFragmentInjector injector = (ScanFragmentInjector) generatedComponent();
            // The cast throws ClassCastException unless this is a FastWithdrawFragment.
            injector.inject((FastWithdrawFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only when there is neither a host context nor a built wrapper; once a
        // wrapper is built, it is returned even if the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }
}
