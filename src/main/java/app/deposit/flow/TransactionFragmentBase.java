package app.deposit.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for the deposit fragment: builds the wrapped context and injects exactly once per
 * instance.
 */
public abstract class TransactionFragmentBase extends BaseFragment implements s.a.b.b_2 {
    public ContextWrapper componentContext;
    public volatile s.a.a.c.c.f componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void X(Activity activity) {
        J0 = true;
        ContextWrapper componentContext = this.componentContext;
        // Fails if the fragment is re-attached to a different activity, because the wrapped
        // context is kept across attaches.
        r.g.a.k.H(componentContext == null || s.a.a.c.c.f.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    public final void initializeComponentContext() {
        // Created once, then reused for the rest of this fragment's life.
        if (componentContext == null) {
            Context context = super.u();
            componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public final Object g() {
        // Double-checked locking: the volatile field plus the lock ensure only one component
        // manager is ever built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new s.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.g();
    }

    @Override
    public LayoutInflater i0(Bundle bundle) {
        LayoutInflater inflater = C();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        initializeComponentContext();
        injectFragment();
    }

    public void injectFragment() {
        // The flag stops a second injection when both attach callbacks run.
        if (!this.injected) {
            this.injected = true;
            ((DepositFragment_GeneratedInjector) g()).bindDepositFragment((DepositFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    // Hands out the Hilt-wrapped context instead of the raw host context.
    @Override
    public Context u() {
        // Null only before the first attach; after that the cached wrapper is returned even once
        // the host is gone.
        if (super.u() == null && componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
