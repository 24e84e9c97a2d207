package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for AccountManagementFragment. It lazily builds the context wrapper and the component
 * manager, and injects only once.
 */
public abstract class HiltFragmentBaseB extends BaseFragment implements s.a.b.b_2 {
    public ContextWrapper contextWrapper;
    public volatile s.a.a.c.c.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // 1. onAttach needs to do two things
    @Override
    public void X(Activity activity) {
        J0 = true;
        ContextWrapper contextWrapper2 = this.contextWrapper;


        // Attaching again to a different activity fails here. The wrapper keeps the first context,
        // so a retained fragment would keep a stale activity.
        r.g.a.k.H(contextWrapper2 == null || s.a.a.c.c.f.b(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // 1.1 initialize this.contextWrapper
        ensureContextWrapper();
        // 1.2 & injection
        inject();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.u();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override // s.a.b.b_2
    public final Object g() {
        // Double-checked locking. The field is volatile, so one manager is created per fragment
        // even when called from several threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // initialize component manager
                    this.componentManager = new s.a.a.c.c.f(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public LayoutInflater i0(Bundle bundle) {
        // The inflater is rebuilt over the wrapper, so views inflated by this fragment resolve
        // through the fragment's component.
        LayoutInflater in = C();
        // inject LayoutInflater with context
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(in, this));
    }

    // 2. onAttach needs to do two things
    @Override
    public void Y(Context context) {
        super.Y(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        // The flag is set before the call, so reaching both attach paths injects only once.
        if (!this.injected) {
            this.injected = true;
            ((AccountManagementCallback) g()).setupAccountManagement((AccountManagementFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Returns null only when the fragment is not attached and no wrapper was ever built.
        // Otherwise the wrapper is always returned.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
