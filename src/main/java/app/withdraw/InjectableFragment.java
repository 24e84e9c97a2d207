package app.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.loadlist.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A HiltFragment injection shortcut.
 */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Guards inject() so that repeated onAttach calls inject only once.
     */
    public boolean injected = false;

    /**
     * The ContextWrapper for this Fragment, provided when {@link #getContext} is called.
     *
     * It is created once and reused, so that {@link #onAttach} can check that the fragment
     * is not attached again to a different Activity.
     */
    public ContextWrapper contextWrapper;


    /**
     * Component lifecycle management object.
     *
     * Stores the FragmentComponent instance so that it does not need to be generated more than once.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * An object used as a synchronization lock for the componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Called when the Fragment is attached to its parent Activity.
     *
     * Checks that the Activity did not change, creates the ContextWrapper and injects the Fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = contextWrapper;
        // A retained fragment reattached to another Activity would keep a wrapper bound to the old
        // one, so that case is rejected.
        r.g.a.k.H(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContextWrapper();
        inject();
    }

    /**
     * Creates the ContextWrapper for the Fragment if it does not exist yet.
     */
    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
        }
    }

    /**
     * Generates the FragmentComponent for this Fragment if necessary and returns it.
     *
     * This method is thread safe.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns an inflater whose context is wrapped with the Fragment's component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated by this fragment resolve its Hilt
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, (Fragment) this));
    }

    /**
     * Called when the Fragment is attached to its parent Context.
     *
     * Creates the ContextWrapper and injects the Fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        inject();
    }

    /**
     * Injects the Fragment the first time it is attached.
     */
    public void inject() {
        // The flag is set before injecting, so a reentrant call cannot inject twice.
        if (!injected) {
            injected = true;
            ((NftWithdrawFragmentInjector) generatedComponent())
                    .inject((NftWithdrawFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the ContextWrapper for this Fragment.
     */
    @Override
    public Context getContext() {
        // Returns null only before the first attach; once the wrapper exists it keeps being
        // returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }
}
