/*
 * Base for fragments that take their dependencies from a Hilt component. The
 * FragmentComponentManager is created lazily, under double-checked locking, and serves both
 * generatedComponent and injection. The context wrapper is built on the first attach or the first
 * getContext call and is reused afterwards. Both onAttach overloads wrap the context and then call
 * injectOnce, whose flag stops a later attach from injecting again.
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

public abstract class InjectableFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Lock used only while componentManager is being created.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    /**
     * Marked volatile so that a thread reading it outside the lock sees a fully built manager.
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
        // The null check is repeated inside the lock, so two threads racing here still create only
        // one manager.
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
        // The parent inflater's context is wrapped for this fragment, so views inflated here see
        // the same component-aware context.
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
        // H is given a condition that holds only when no wrapper exists yet or the existing
        // wrapper belongs to this same activity.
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
        // The flag is set before the callback, so re-entry cannot inject twice. The casts require
        // the component to implement MintPageCallback and this object to be an
        // NftCollectionCreateFragment, or they throw ClassCastException.
        if (!injected) {
            injected = true;
            ((MintPageCallback) g()).onMintPageReady((NftCollectionCreateFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only while there is neither a host context nor a wrapper. Once a wrapper
        // exists, it keeps being returned even after the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

}
