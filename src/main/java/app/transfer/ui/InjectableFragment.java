package app.transfer.ui;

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

/**
 * Base for fragments that get their dependencies from a lazily built component manager, injecting
 * once on the first attach callback.
 */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    // Context wrapper handed out by getContext(); created on first use and never replaced here.
    public ContextWrapper fragmentContextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Called when the fragment is attached to an activity.
     */
    @Override
    public void onAttach(Activity activity) {
        // Set before the context checks so the attach flag is on even if the check below throws.
        super.onAttach(activity);
        final ContextWrapper contextWrapper = fragmentContextWrapper;
        // Check that no contextWrapper had been attached before, or that the parent activity
        // has not changed.
        r.g.a.k.H(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper must exist before injection, since injected code may ask for getContext().
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Creates the fragment context wrapper around the base context if there is none yet.
     */
    public final void ensureContextWrapper() {
        // Created once; later attaches keep the same wrapper, which is why the check above demands
        // an unchanged activity.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
        }

    }

    /**
     * Returns null while there is neither a base context nor a context wrapper.
     */
    @Override
    public Context getContext() {
        // Before attach there is no base context, so callers get null instead of a wrapper around
        // nothing.
        if (super.getContext() == null && fragmentContextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the field is volatile so a second thread sees a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the inflater so inflated views see the fragment context wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wraps the inflater so inflated views see the fragment context wrapper
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, (Fragment) this));
    }

    @Override
    public void onAttach(Context context) {
        // Both attach callbacks call these steps; ensureContextWrapper and injectIfNeeded are
        // idempotent, so running twice is harmless.
        super.onAttach(context);

        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * The flag is set before inject so a re-entrant call cannot inject twice; the cast means only
     * TransferNftL2Fragment may extend this class.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((TransferActionListener2) generatedComponent()).onTransferAction((TransferNftL2Fragment) this);
        }
    }

    /**
     * Wraps the default view-model factory from the superclass.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }
}
