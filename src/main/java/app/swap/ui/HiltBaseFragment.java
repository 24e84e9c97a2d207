/*
 * Adds Hilt injection to a fragment. Attach drives it: each onAttach overload builds a
 * FragmentComponentManager context wrapper around the host context, then calls inject. inject gets
 * the lazily built component through generatedComponent and passes this fragment to its accept.
 * Afterwards getContext returns the wrapper, and onGetLayoutInflater wraps its inflater the same
 * way, so views inflated here see the wrapped context.
 */
package app.swap.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.ui.loadlist.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Written once, under componentLock. It is volatile so that the unsynchronized first read in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Once true it stays true, which limits inject to one call per instance even when both
     * onAttach overloads run.
     */
    public boolean injected;

    public HiltBaseFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, (Fragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Before attach, when the framework has no context and no wrapper exists yet, this returns
     * null rather than wrapping null. Once the wrapper is built it is never replaced, so every
     * later call returns the same object.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, (Fragment) this));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    /**
     * When the host is an activity, the framework's onAttach(Context) also calls this overload, so
     * one attach can reach inject twice. The condition passed with the message is true only when
     * no wrapper exists yet or the existing wrapper resolves to this same activity.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        r.g.a.k.H(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    // Runs the generated injector once per instance
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SwapCallback)this.generatedComponent()).accept((SwapFragment)this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }
}
