package app.ui.liquidity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base class extended by RemoveLiquidityFragment that wires dependency injection when it attaches.
 */
public abstract class Hilt_RemoveLiquidityFragment extends BaseFragment implements s.a.b.b_2 {

    public ContextWrapper contextWrapper;

    public volatile s.a.a.c.c.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void X(Activity activity) {

        this.J0 = true;

        ContextWrapper contextWrapper = this.contextWrapper;

        // A retained fragment reattached to a different activity is rejected, since its wrapper
        // would point at the old one.
        r.g.a.k.H(contextWrapper == null || s.a.a.c.c.f.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        injectFragment();

    }

    public final void ensureContextWrapper() {

        if (this.contextWrapper == null) {

            // Uses the superclass context so this class's own override cannot recurse into itself.
            Context context = super.u();

            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);

        }

    }

    @Override
    public final Object g() {

        // Double-checked locking with a volatile field, so the component manager is created only
        // once across threads.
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

        // Inflated views get a context bound to this fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));

    }

    @Override
    public void Y(Context context) {

        super.Y(context);

        ensureContextWrapper();

        injectFragment();

    }

    public void injectFragment() {

        // Both attach callbacks call this; the flag keeps injection to one run.
        if (this.injected) return;

        this.injected = true;

        ((RemoveLiquidityInjector) this.g()).inject((RemoveLiquidityFragment) this);

    }

    @Override
    public q.s.s0.b_2 j() {

        return r.g.a.k.c1(this, super.j());

    }

    @Override
    public Context u() {

        // Before attach there is nothing to wrap, so null is returned.
        if (super.u() == null && this.contextWrapper == null) {

            return null;

        }

        ensureContextWrapper();

        return this.contextWrapper;

    }

}
