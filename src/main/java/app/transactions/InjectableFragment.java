package app.transactions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.livedata.s0;

/**
 * Base for Hilt injection of TransContainerFragment. The wrapper and component are built lazily,
 * and injection runs at most once.
 */
public abstract class InjectableFragment extends BaseFragment implements s.a.b.b_2 {

    /**
     * Volatile so the double-checked creation in g() publishes a fully built manager to other
     * threads.
     */
    public volatile s.a.a.c.c.f componentManager;
    public final Object componentLock;
    public boolean injected;
    public ContextWrapper wrapper;


    public InjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void X(Activity activity) {
        J0 = true;
        ContextWrapper currentWrapper = wrapper;
        boolean bool;
        // An existing wrapper must belong to this same activity, so reattaching a retained
        // fragment to another one fails the check.
        if (currentWrapper == null || s.a.a.c.c.f.b(currentWrapper) == activity) {
            bool = true;
        } else {
            bool = false;
        }

        r.g.a.k.H(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectOnce();
    }

    public final void initContextWrapper() {
        if (this.wrapper == null) {
            Context contextBase = super.u();
            this.wrapper = new ViewComponentManager.FragmentContextWrapper(contextBase, this);
        }

    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists yet.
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

        Object component = this.componentManager.g();
        return component;
    }

    @Override
    public LayoutInflater i0(Bundle savedInstanceState) {
        LayoutInflater localInflater = this.C();
        // Inflated views get a wrapper bound to this fragment so they can reach its component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        this.initContextWrapper();
        this.injectOnce();
    }

    public void injectOnce() {
        // The flag is set before injecting, so a re-entrant call cannot inject twice. Only a
        // TransContainerFragment passes the cast.
        if (!this.injected) {
            this.injected = true;

            ((FragmentInjector) this.g()).inject((TransContainerFragment) this);
        }

    }

    @Override
    public s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Returns null only when neither a base context nor a wrapper exists; otherwise the
        // wrapper is built if needed and returned.
        if (super.u() == null && this.wrapper == null) {
            return null;
        } else {
            this.initContextWrapper();
            return this.wrapper;
        }
    }
}
