/*
 * Hilt base for AccountManagementFragment that wraps the context and layout inflater with
 * FragmentComponentManager, creates that manager on first use, and injects once through
 * AccountManagementCallback. Both onAttach overloads build the wrapper before injecting, and the
 * injected flag keeps repeat attaches from injecting twice.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBaseB extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile so a manager published inside the lock is fully visible to the unlocked first check
     * in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // 1. onAttach needs to do two things
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;


        // True when no wrapper exists yet or the old wrapper's activity is this one; checked first
        // because ensureContextWrapper keeps any old wrapper.
        r.g.a.k.H(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // 1.1 initialize this.contextWrapper
        ensureContextWrapper();
        // 1.2 & injection
        inject();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext(), since this class's getContext calls back into this method
            // and would recurse.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override // s.a.b.b_2
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock so two threads that both saw null cannot build two
                // managers.
                if (this.componentManager == null) {
                    // initialize component manager
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater in = super.onGetLayoutInflater(bundle);
        // inject LayoutInflater with context
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(in, this));
    }

    // 2. onAttach needs to do two things
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // Set before the component call; the cast below needs this instance to be an
            // AccountManagementFragment and the component to implement AccountManagementCallback.
            this.injected = true;
            ((AccountManagementCallback) generatedComponent()).onAccountFragmentReady((AccountManagementFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null only with no host context and no wrapper; an existing wrapper is still returned
        // after the host context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
