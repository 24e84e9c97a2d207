package app.market.quotes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for QuotesContainerFragment: it builds the component manager once and injects it at most
 * once. Only QuotesContainerFragment may extend it, because inject() casts this to it.
 */
public abstract class TransactionsFragmentHiltBase extends BaseFragment implements s.a.b.b_2 {
    public volatile s.a.a.c.c.f componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    /**
     * Builds the wrapper only once. Later calls keep the first one, even after a re-attach.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.u();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public final Object g() {
        // Double-checked locking. The volatile field lets later reads skip the lock, and the check
        // inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new s.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.g();
    }

    @Override
    public LayoutInflater i0(Bundle savedInstanceState) {
        LayoutInflater inflater = C();
        // Every call wraps the inflater in a new wrapper tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        initContext();
        inject();
    }

    @Override
    public void X(Activity activity) {
        J0 = true;
        // True on the first attach, when no wrapper exists yet. Otherwise the activity must match
        // the value taken from the existing wrapper.
        r.g.a.k.H(contextWrapper == null ||
                        s.a.a.c.c.f.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    /**
     * Injects this fragment's dependencies from the generated component, only once.
     */
    public void inject() {
        // The flag is set before the call, so only the first of the attach paths injects.
        if (!injected) {
            injected = true;
            ((TransactionsFragmentInjector) g()).inject((QuotesContainerFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Returns null only when neither a base context nor a wrapper exists. Otherwise it always
        // returns the wrapper.
        if (super.u() == null && contextWrapper == null) {
            return null;
        }

        initContext();

        return contextWrapper;
    }
}
