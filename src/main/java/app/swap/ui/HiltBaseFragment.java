package app.swap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.ui.loadlist.BaseFragment;

/**
 * Base fragment that wires Hilt injection through a fragment-scoped context wrapper.
 */
public abstract class HiltBaseFragment extends BaseFragment implements s.a.b.b_2 {
    public ContextWrapper contextWrapper;
    public volatile s.a.a.c.c.f componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltBaseFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            final Context context = super.u();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    /**
     * Double-checked locking; the volatile field makes the instance created under the lock visible
     * to other threads.
     */
    @Override
    public final Object g() {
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
    public Context u() {
        // Returns null only before attach; after attach the wrapper is kept even if the base
        // context is cleared.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater i0(final Bundle bundle) {
        // The inflater is wrapped so views created from it can reach the fragment's component.
        final LayoutInflater inflater = C();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public void Y(final Context context) {
        super.Y(context);
        this.initContextWrapper();
        this.inject();
    }

    /**
     * Legacy attach path: re-attaching to a different activity is rejected, because a retained
     * fragment would keep a stale component.
     */
    @Override
    public void X(final Activity activity) {
        J0 = true;
        final ContextWrapper contextWrapper = this.contextWrapper;
        r.g.a.k.H(contextWrapper == null || s.a.a.c.c.f.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    // Runs the generated injector once per instance
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SwapCallback)this.g()).accept((SwapFragment)this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }
}
