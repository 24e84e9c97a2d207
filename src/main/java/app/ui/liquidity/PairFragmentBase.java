/*
 * Gives the liquidity fragment a Hilt component-aware context and runs its field injection once,
 * when it first attaches. Both onAttach overloads create the wrapper context and then inject.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and generatedComponent lazily
 * builds the single FragmentComponentManager that these steps rely on.
 */
package app.ui.liquidity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PairFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        // Passes r.g.a.k.H the condition that any wrapper already held belongs to this same
        // activity, together with a message about reattaching with a different context.
        r.g.a.k.H(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        injectFragment();

    }

    public final void ensureContextWrapper() {

        if (this.contextWrapper == null) {

            Context context = super.getContext();

            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);

        }

    }

    @Override
    public final Object generatedComponent() {

        // This is double-checked locking: the volatile field lets the unlocked check see a fully
        // built manager, and the inner check stops two threads from each creating one.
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The inflater's context is wrapped, so views inflated for this fragment get the
        // component-aware context rather than the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        ensureContextWrapper();

        injectFragment();

    }

    public void injectFragment() {

        // Both onAttach overloads reach this method, so the flag, set before injecting through
        // ResultCallback, keeps injection to one per fragment instance.
        if (this.injected) return;

        this.injected = true;

        ((ResultCallback) this.generatedComponent()).inject((LiquidityFragment) this);

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());

    }

    @Override
    public Context getContext() {

        // Returns null only when there is neither a host context nor an earlier wrapper; otherwise
        // callers always get the wrapper, never the raw context.
        if (super.getContext() == null && this.contextWrapper == null) {

            return null;

        }

        ensureContextWrapper();

        return this.contextWrapper;

    }

}
