/*
 * Base for sheets whose dependencies come from a Hilt component. A single FragmentComponentManager
 * is made on first use, under double-checked locking, and backs both generatedComponent and
 * injection. The context wrapper is created once, on attach or on the first getContext call, and
 * then reused. Either onAttach overload wraps the context and calls injectOnce, whose flag makes
 * every later attach skip injection.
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

public abstract class InjectableSheetBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    /**
     * volatile lets readers outside the lock see the manager only after it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return g();
    }

    public final Object g() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked a second time under the lock, so concurrent first calls still share one
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Rewraps the parent inflater's context for this fragment, so inflated views get the same
        // wrapped context.
        LayoutInflater CharArray = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(CharArray, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition given to H is true only if there is no wrapper yet or the wrapper's
        // activity is the one being attached.
        r.g.a.k.H(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Injects this fragment at most once.
     */
    public void injectOnce() {
        // Setting the flag first means a nested call cannot inject again. The component must
        // implement EventCallback and this object must be an EditCollectionFragment, or the casts
        // throw ClassCastException.
        if (!injected) {
            injected = true;
            ((EventCallback) g()).onEvent((EditCollectionFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // null is returned only when there is no host context and no wrapper has been built; an
        // existing wrapper outlives the host context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

}
