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
 * Hilt injection base for NFTGalleryMarketFragment. injectComponent casts this to that class, so
 * other subclasses throw ClassCastException.
 */
public abstract class HiltGalleryBaseFragment extends BaseFragment implements b_2 {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile s.a.a.c.c.f componentManager;
    public boolean injected = false;

    @Override
    public void X(Activity activity) {
        J0 = true;
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A re-attach must use the same activity as the existing wrapper.
        r.g.a.k.H(contextWrapper2 == null || s.a.a.c.c.f.b(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectComponent();
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once and reused across attaches.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.u(), this);
        }
    }

    @Override
    public final Object g() {
        // Double-checked locking on a volatile field guarantees a single component manager.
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
        // A Hilt wrapper lets inflated views resolve fragment-scoped bindings.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(parentInflater, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        ensureContextWrapper();
        injectComponent();
    }

    public void injectComponent() {
        // Both attach callbacks reach this point. The flag keeps injection to one run.
        if (!this.injected) {
            this.injected = true;
            ((FragmentSelectionListener) g()).onSelected((NFTGalleryMarketFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Returns null only before the first attach, when there is neither a base context nor a
        // wrapper.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
