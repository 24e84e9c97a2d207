package app.ui.liquidity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base class extended by AddLiquidityFragment that wires dependency injection when it attaches.
 */
public abstract class Hilt_AddLiquidityFragment extends BaseFragment implements s.a.b.b_2 {

    public ContextWrapper contextWrapper;

    public volatile s.a.a.c.c.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void X(Activity activity) {

        this.J0 = true;

        ContextWrapper contextWrapper = this.contextWrapper;

        // A retained fragment reattached to a different activity would keep a wrapper bound to the
        // old one, so that case is rejected.
        r.g.a.k.H(contextWrapper == null || s.a.a.c.c.f.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        injectFragment();

    }

    public final void ensureContextWrapper() {

        if (this.contextWrapper == null) {

            // Wraps the context from the superclass, not this class's own override, to avoid
            // returning the wrapper recursively.
            Context context = super.u();

            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);

        }

    }

    @Override
    public final Object g() {

        // Double-checked locking; the volatile field makes the instance built inside the lock
        // visible to other threads.
        if (this.componentManager == null) {

            synchronized (this.componentLock) {

                if (this.componentManager == null) {

                    this.componentManager = new s.a.a.c.c.f(this);

                }

            }

        }

        return this.componentManager.g();

    }

    @Override
    public LayoutInflater i0(Bundle savedInstanceState) {

        LayoutInflater inflater = this.C();

        // Inflated views get a context tied to this fragment so they can reach its component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));

    }

    @Override
    public void Y(Context context) {

        super.Y(context);

        ensureContextWrapper();

        injectFragment();

    }

    public void injectFragment() {

        // Both attach callbacks call this, so the flag makes injection happen once per instance.
        if (this.injected) return;

        this.injected = true;

        ((AddLiquidityInjector) this.g()).inject((AddLiquidityFragment) this);

    }

    @Override
    public q.s.s0.b_2 j() {

        return r.g.a.k.c1(this, super.j());

    }

    @Override
    public Context u() {

        // Before attach there is neither a host context nor a wrapper, so null is returned instead
        // of wrapping null.
        if (super.u() == null && this.contextWrapper == null) {

            return null;

        }

        ensureContextWrapper();

        return this.contextWrapper;

    }

}
