/*
 * Adds Hilt wiring to a fragment. The context is wrapped by FragmentComponentManager, and the
 * component is built once on demand. On the first attach, the fragment, cast to NftMyFragment, is
 * passed to the component's onFragmentAction. Both onAttach overloads run the wrapper step and
 * then the injection step.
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

public abstract class HiltInjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet or the existing wrapper belongs to this same
        // activity.
        r.g.a.k.H(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }

    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the built manager visible to the
        // unlocked read, and the lock stops two managers being made.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        attachContextWrapper();
        injectOnce();
    }

    public void injectOnce() {
        if (!this.injected) {
            // Setting the flag first keeps a second onAttach from injecting again; the cast
            // requires this instance to be an NftMyFragment.
            this.injected = true;
            ((FragmentActionCallback) generatedComponent()).onFragmentAction((NftMyFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach, as a plain fragment would; once a wrapper exists it is
        // returned even without a base context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }
}
