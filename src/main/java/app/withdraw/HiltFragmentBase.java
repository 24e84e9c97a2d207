/*
 * Same attach-and-inject scheme as BaseWithdrawFragment, but for ClassicWithdrawFragment.
 * Attaching builds the Hilt context wrapper once; then injectOnce fetches the lazily created
 * component and passes this fragment to its onSelect. getContext and the layout inflater both hand
 * out contexts wrapped for this fragment.
 */
package app.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.loadlist.BaseFragment;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition given to r.g.a.k.H is true when no wrapper exists yet or when the existing
        // wrapper's activity is the one being attached.
        r.g.a.k.H(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    public final void initContextWrapper(){
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second check under componentLock make sure only one
        // FragmentComponentManager is ever created, even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the base inflater in a new Hilt context wrapper; only getContext reuses
        // the stored one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, (Fragment) this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    public void injectOnce() {
        if (!injected) {
            // Setting the flag first means that whichever onAttach overload runs second does not
            // inject again.
            injected = true;
            ItemSelectListener component = (ItemSelectListener) generatedComponent();
            // The cast throws ClassCastException unless this is a ClassicWithdrawFragment.
            component.onSelect((ClassicWithdrawFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null only while there is neither a host context nor an existing wrapper; after that, the
        // stored wrapper is returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
