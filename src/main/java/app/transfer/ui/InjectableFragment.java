package app.transfer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.loadlist.BaseFragment;

/**
 * Base for fragments that get their dependencies from a lazily built component manager, injecting
 * once on the first attach callback.
 */
public abstract class InjectableFragment extends BaseFragment implements s.a.b.b_2 {
    public volatile s.a.a.c.c.f componentManager;

    // Context wrapper handed out by u(); created on first use and never replaced here.
    public ContextWrapper fragmentContextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Called when the fragment is attached to an activity.
     */
    @Override
    public void X(Activity activity) {
        // Set before the context checks so the attach flag is on even if the check below throws.
        J0 = true;
        final ContextWrapper contextWrapper = fragmentContextWrapper;
        // Check that no contextWrapper had been attached before, or that the parent activity
        // has not changed.
        r.g.a.k.H(
                contextWrapper == null || s.a.a.c.c.f.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper must exist before injection, since injected code may ask for u().
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Creates the fragment context wrapper around the base context if there is none yet.
     */
    public final void ensureContextWrapper() {
        // Created once; later attaches keep the same wrapper, which is why the check above demands
        // an unchanged activity.
        if (fragmentContextWrapper == null) {
            Context baseContext = super.u();
            fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
        }

    }

    /**
     * Returns null while there is neither a base context nor a context wrapper.
     */
    @Override
    public Context u() {
        // Before attach there is no base context, so callers get null instead of a wrapper around
        // nothing.
        if (super.u() == null && fragmentContextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final Object g() {
        // Double-checked locking; the field is volatile so a second thread sees a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new s.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.g();
    }

    /**
     * Wraps the inflater so inflated views see the fragment context wrapper.
     */
    @Override
    public LayoutInflater i0(Bundle bundle) {
        // Wraps the inflater so inflated views see the fragment context wrapper
        LayoutInflater baseInflater = C();
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
    }

    @Override
    public void Y(Context context) {
        // Both attach callbacks call these steps; ensureContextWrapper and injectIfNeeded are
        // idempotent, so running twice is harmless.
        super.Y(context);

        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * The flag is set before inject so a re-entrant call cannot inject twice; the cast means only
     * TransferNftL2Fragment may extend this class.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((NftComponentInjector) g()).inject((TransferNftL2Fragment) this);
        }
    }

    /**
     * Wraps the default view-model factory from the superclass.
     */
    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }
}
