package app.nft.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.ui.loadlist.BaseFragment;
import s.a.b.b_2;

/**
 * Hilt injection base for NFTGalleryHomeFragment. injectComponent casts this to
 * NFTGalleryHomeFragment, so any other subclass throws ClassCastException.
 */
public abstract class HiltNftBaseFragment extends BaseFragment implements b_2 {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile s.a.a.c.c.f componentManager;
    public boolean injected = false;

    @Override
    public void X(Activity activity) {
        J0 = true;
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A re-attach is accepted only if the existing wrapper belongs to the same activity.
        r.g.a.k.H(contextWrapper2 == null || s.a.a.c.c.f.b(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectComponent();
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and reused on every later attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.u(), this);
        }
    }

    @Override
    public final Object g() {
        // Double-checked locking on a volatile field, so only one component manager is ever
        // created, even across threads.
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
        LayoutInflater parentInflater = C();
        // Inflation goes through a Hilt wrapper so views inflated here can resolve fragment-scoped
        // bindings.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(parentInflater, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        ensureContextWrapper();
        injectComponent();
    }

    public void injectComponent() {
        // Both attach callbacks call this. The flag keeps injection to exactly one run.
        if (!this.injected) {
            this.injected = true;
            ((ResultCallback) g()).onResult((NFTGalleryHomeFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Returns null only when neither a base context nor a wrapper exists, that is, before the
        // first attach.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
