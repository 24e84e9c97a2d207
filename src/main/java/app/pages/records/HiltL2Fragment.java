/*
 * Sets up Hilt injection for TokenTransRecordFragment2: attaching builds a Hilt context wrapper
 * once, then the component from the lazily created FragmentComponentManager, cast to
 * FragmentBinder, receives the fragment through bindLayout. getContext and onGetLayoutInflater
 * both give out wrapped contexts instead of the raw one. attachedContext, componentManager and
 * injected are each set once and never cleared in this class.
 */
package app.pages.records;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


public abstract class HiltL2Fragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Context returned by getContext once built; null until ensureContextWrapper first runs.
     */
    public ContextWrapper attachedContext;
    /**
     * Volatile so a thread taking the unlocked path in componentManager sees the fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Keeps bindLayout from running more than once for this instance.
     */
    public boolean injected = false;
    /**
     * Used only for the locked second check in componentManager, so no two managers are created.
     */
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first, so super.getContext() is available when the wrapper is built.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Activity-based attach path; it checks the activity before building the wrapper and
     * injecting.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.attachedContext;
        // The condition is true while no wrapper exists, and later only when the wrapper's
        // activity, found by FragmentComponentManager.findActivity, is this activity; r.g.a.k.H
        // receives it with the message.
        r.g.a.k.H(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Views inflated through the returned inflater get a context wrapped with this fragment rather
     * than the plain inflater context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Null only when neither a base context nor a wrapper exists. Once built, the wrapper is
        // returned even if super.getContext() later returns null.
        if (super.getContext() == null && this.attachedContext == null) {
            return null;
        }
        ensureContextWrapper();
        return this.attachedContext;
    }

    /**
     * Returns whatever r.g.a.k.c1 builds from this fragment and the superclass's default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.attachedContext == null) {
            // Built once. Later calls keep the first wrapper, even if super.getContext() changes.
            this.attachedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects the fragment's dependencies only on the first attach
    public void injectOnce() {
        if (!this.injected) {
            // Marked before binding, so an exception from bindLayout is not followed by another
            // attempt on the next attach.
            this.injected = true;
            ((FragmentBinder) generatedComponent()).bindLayout((TokenTransRecordFragment2) this);
        }
    }
}
