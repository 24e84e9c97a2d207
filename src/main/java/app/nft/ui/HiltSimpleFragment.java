/*
 * Base for simple injected fragments. Attaching creates a component-aware ContextWrapper over the
 * host context, and the first attach injects members through the generated component. A single
 * FragmentComponentManager is created lazily behind a lock. Both getContext and the layout
 * inflater expose wrapped contexts, so lookups made through them reach the fragment's component.
 */
package app.nft.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSimpleFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper baseContext;
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Volatile, so the check outside the lock in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check inside the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The wrapper is built only once. Later calls keep the first one even if the host context
        // has since changed.
        if (this.baseContext == null) {
            Context context = super.getContext();
            this.baseContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        boolean sameActivity = true;
        // The flag stays true when no wrapper exists yet. It becomes false only if the saved
        // wrapper's activity differs from the one now attaching.
        if (contextWrapper != null) {
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                sameActivity = false;
            }
        }
        r.g.a.k.H(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The base inflater is wrapped together with this fragment, so views it inflates get the
        // fragment-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Runs the Hilt member injection only once per fragment instance
    public void injectOnce() {
        if (!this.injected) {
            // The flag is marked before injection runs, so injection happens at most once per
            // instance even if attach is re-entered.
            this.injected = true;
            // The component is cast to ItemSelectCallback and receives this instance as an
            // NftCollectListFragment, which is required for both casts to succeed.
            Object generatedComponent = generatedComponent();
            ((ItemSelectCallback) generatedComponent).onSelected((NftCollectListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when neither a host context nor a saved wrapper exists.
        if (super.getContext() == null && this.baseContext == null) {
            return null;
        }
        initContext();
        return this.baseContext;
    }
}
