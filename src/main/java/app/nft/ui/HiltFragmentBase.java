package app.nft.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import s.a.a.c.c.f;
import s.a.b.b_2;

/**
 * Base fragment that exposes its context through a FragmentContextWrapper and injects dependencies
 * from the component returned by g().
 */
public abstract class HiltFragmentBase extends BaseFragment implements b_2 {
    public ContextWrapper contextWrapper;
    public volatile f componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void X(Activity activity) {
        this.J0 = true;
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Reattaching to a different activity is rejected. The wrapper built on the first attach
        // is kept, and it would still point at the old context.
        r.g.a.k.H(contextWrapper2 == null || f.b(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.u(), this);
        }
    }

    @Override
    public final Object g() {
        // Double-checked creation. componentManager is volatile, so a thread that skips the lock
        // never sees a partly built instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public LayoutInflater i0(Bundle bundle) {
        LayoutInflater inflater = C();
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        initContextWrapper();
        inject();
    }

    // Injects this fragment's dependencies through the Hilt component only once.
    public void inject() {
        // X and Y both call this on attach, and the flag turns the later call into a no-op. The
        // cast means only MyCollectionsFragment instances can be injected; any other subclass
        // throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((HiltFragmentComponent) g()).injectFragment((MyCollectionsFragment) this);
        }
    }

    @Override
    public Context u() {
        // Returns null only before attach, when neither a host context nor a wrapper exists.
        // Otherwise it always returns the wrapper.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }
}
