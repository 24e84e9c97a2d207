/*
 * Base for injected load-list fragments. Attaching wraps the host context in a component-aware
 * ContextWrapper, and the first attach injects members through the generated component. One
 * FragmentComponentManager is built lazily under a lock and reused by every later
 * generatedComponent call. getContext and the layout inflater both hand out wrapped contexts.
 */
package app.nft.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.loadlist.BaseLoadListFragment2;
import app.ui.loadlist.CommonLoadListViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltListFragment<DATA, ITEM, VM extends CommonLoadListViewModel<DATA, ITEM>> extends BaseLoadListFragment2<DATA, ITEM, VM> implements GeneratedComponentManager<Object> {
    /**
     * Assigned once from the host context and kept after detach, so later getContext calls still
     * return it.
     */
    public ContextWrapper baseContext;
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Volatile, so the double-checked locking in generatedComponent never sees a half-built
     * manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public Context getContext() {
        // Returns null only when there is neither a host context nor a saved wrapper. After
        // detach, the wrapper made earlier is still returned.
        if (super.getContext() == null && this.baseContext == null) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    @Override
    public final Object generatedComponent() {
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
        if (contextWrapper != null) {
            // On the first attach no wrapper exists, so the flag stays true. It turns false only
            // when a saved wrapper belongs to a different activity than the new one.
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Runs the Hilt member injection only once per fragment instance
    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested attach during injection cannot inject
            // a second time.
            this.injected = true;
            // The component is cast to ResultCallback2 and given this instance as an
            // AllCollectionsFragment. Any other subclass would make that cast throw
            // ClassCastException.
            Object generatedComponent = generatedComponent();
            ((ResultCallback2) generatedComponent).onResult((AllCollectionsFragment) this);
        }
    }
}
