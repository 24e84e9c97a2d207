/*
 * Base list fragment that joins Hilt's generated component: on attach it wraps its context with
 * FragmentComponentManager, then passes itself once, cast to LiquidityRecordFragment, to
 * onItemClick on the component seen as AddRemoveListener. The manager is created lazily; inflation
 * and getContext use the wrapper, and the default ViewModel factory is passed through r.g.a.k.c1.
 */
package app.transaction.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseLoadListFragment;
import app.ui.loadlist.BaseLoadListViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ViewItemHiltFragment<VIEW_ITEM, ViewModel extends BaseLoadListViewModel<?, VIEW_ITEM>> extends BaseLoadListFragment<VIEW_ITEM, ViewModel> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager never exposes a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Holds when no wrapper exists yet or the wrapper's activity is the one attaching; it is
        // passed with the message to r.g.a.k.H.
        r.g.a.k.H(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach calls initialize and inject. The wrapper check and the injected flag make the
        // second call a no-op.
        this.initContext();
        this.inject();
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // Reads super.getContext(), because this class's getContext calls back into
            // initContext; the first wrapper is then kept.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the call; the cast throws ClassCastException for any subclass
            // that is not a LiquidityRecordFragment.
            this.injected = true;
            ((AddRemoveListener)this.generatedComponent()).onItemClick((LiquidityRecordFragment)this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null only while neither a host context nor a wrapper exists; an earlier wrapper is
        // returned even after the host context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }
}
