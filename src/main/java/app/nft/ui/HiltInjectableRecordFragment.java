/*
 * Adds Hilt wiring to a records fragment. The context is wrapped by FragmentComponentManager, and
 * the component is built lazily once. On the first attach, the fragment, cast to
 * NFTTabRecordsFragment, is given to the component's onEvent. Both onAttach overloads wrap the
 * context first and then inject.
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

public abstract class HiltInjectableRecordFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Accepts the attach when there is no wrapper yet or when the wrapper's activity is this
        // same activity.
        r.g.a.k.H(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }

    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper is created once and kept, which is why a later attach to another
            // activity is checked above.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking; the volatile write publishes the manager to readers outside
            // the lock.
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
            // Later attaches find the flag set and skip injection; the cast requires this instance
            // to be an NFTTabRecordsFragment.
            this.injected = true;
            ((ItemEventListener) generatedComponent()).onEvent((NFTTabRecordsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach; afterwards it always returns the wrapper.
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
