/*
 * Hilt base class for DepositFragment with the same attach, context-wrapping and lazy component
 * setup as the other fragment bases here. The host context is wrapped once and returned from
 * getContext and the inflater, and the component is created on first request. Injection runs
 * through DepositFragment_GeneratedInjector and is guarded so it happens only once.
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

public abstract class TransactionFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once from the host context and never reset here.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching, so
        // re-attaching to a new activity trips the check.
        r.g.a.k.H(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Reads the host context from super, since the overridden getContext calls this
            // method.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, (Fragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Built at most once; the volatile read outside the lock avoids locking after
                    // the first call.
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
        // androidx's onAttach(Context) also calls onAttach(Activity) when the host is an activity,
        // so both overloads can run and the injected flag prevents a second injection.
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    public void injectFragment() {
        if (!this.injected) {
            // Marked before the bind call, so a failure is not retried; the cast to
            // DepositFragment fails for any other subclass.
            this.injected = true;
            ((DepositFragment_GeneratedInjector) generatedComponent()).bindDepositFragment((DepositFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    // Hands out the Hilt-wrapped context instead of the raw host context.
    @Override
    public Context getContext() {
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
