/*
 * Hilt base class for DepositNftFragment: it wraps the host context once, builds the fragment
 * component lazily, and injects the fragment on attach. Both onAttach overloads create the wrapper
 * and then inject, and the injected flag limits injection to one run even when both fire.
 * getContext and onGetLayoutInflater hand out the wrapped context, so lookups and inflated views
 * resolve through the component.
 */
package app.deposit.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DepositNftFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first need from the host context and never cleared here, so once it exists
     * getContext keeps returning it even after the host context is gone.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The condition passes on the first attach, when no wrapper exists yet, and on a re-attach
        // to the same activity; a different activity means the fragment was retained across hosts.
        r.g.a.k.H(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext rather than the override, because the override calls back into
            // this method and would recurse.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, (Fragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The volatile field makes a manager built inside the lock visible to other
                    // threads, and the second null check stops two threads from each building one.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, (Fragment) this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before injecting, so a failing inject is not retried; the cast fails
            // for any subclass that is not a DepositNftFragment.
            this.injected = true;
            ((DepositNftComponent) generatedComponent()).bindDepositNft((DepositNftFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    // Hands out the Hilt-wrapped context instead of the raw host context.
    @Override
    public Context getContext() {
        // Null is returned only before attach, when neither the host context nor a wrapper exists.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
