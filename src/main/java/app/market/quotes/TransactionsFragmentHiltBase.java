/*
 * Gives QuotesContainerFragment its Hilt setup: a lazily built FragmentComponentManager, a wrapped
 * context, and member injection through TransactionsFragmentInjector. Either onAttach overload
 * builds the wrapper and then injects. The injected flag makes every call after the first do
 * nothing, so the two overloads never inject twice. getContext and onGetLayoutInflater return
 * contexts from FragmentComponentManager.createContextWrapper rather than the host's own.
 */
package app.market.quotes;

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

public abstract class TransactionsFragmentHiltBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, (Fragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets later calls skip the lock, and the repeated null check under
        // componentLock stops two threads from each creating a manager.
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, (Fragment) this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition is true when no wrapper has been made yet, or when the wrapper's activity
        // matches the activity now attaching.
        r.g.a.k.H(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    /**
     * Injects this fragment's dependencies from the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // Setting the flag first means an inject that throws is not tried again on a later
            // attach. The cast below requires the concrete class to be QuotesContainerFragment.
            injected = true;
            ((TransactionsFragmentInjector) generatedComponent()).inject((QuotesContainerFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null comes back only while neither a host context nor a wrapper exists. After the
        // wrapper is built, it is returned even when super.getContext() is null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }

        initContext();

        return contextWrapper;
    }
}
