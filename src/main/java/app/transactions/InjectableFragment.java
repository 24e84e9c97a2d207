/*
 * Base fragment that wires Hilt into TransContainerFragment. Both onAttach overloads create the
 * context wrapper and then run injection once. getContext and the layout inflater hand out Hilt's
 * wrapped context, and the component manager is created lazily and shared by all callers.
 */
package app.transactions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before inject runs, so any later attach skips injection.
     */
    public boolean injected;
    public ContextWrapper wrapper;


    public InjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = wrapper;
        boolean bool;
        // The check passes when no wrapper exists yet, or when the existing wrapper leads to the
        // same activity that is now attaching; the result goes to H together with the
        // multiple-context message.
        if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
            bool = true;
        } else {
            bool = false;
        }

        r.g.a.k.H(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectOnce();
    }

    public final void initContextWrapper() {
        if (this.wrapper == null) {
            // super.getContext is used because this class's own getContext returns the wrapper
            // instead.
            Context contextBase = super.getContext();
            this.wrapper = FragmentComponentManager.createContextWrapper(contextBase, this);
        }

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is taken only while no manager exists, and the second null check stops two
            // threads from each creating one.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }

            }
        }

        Object component = this.componentManager.generatedComponent();
        return component;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectOnce();
    }

    public void injectOnce() {
        if (!this.injected) {
            // The cast requires this instance to be a TransContainerFragment; any other subclass
            // throws ClassCastException here.
            this.injected = true;

            ((FragmentInjector) this.generatedComponent()).inject((TransContainerFragment) this);
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only while the fragment has neither a base context nor a wrapper; otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && this.wrapper == null) {
            return null;
        } else {
            this.initContextWrapper();
            return this.wrapper;
        }
    }
}
