package app.pages.records;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The subclass must be a TokenTransRecordFragment2, because injectOnce casts this to that type.
 */
public abstract class HiltL2Fragment extends BaseFragment implements s.a.b.b_2 {
    public ContextWrapper attachedContext;
    public volatile s.a.a.c.c.f componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Object g() {
        // Double-checked locking. componentManager is volatile, so a thread that skips the lock
        // still sees a fully built manager.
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
    public void Y(Context context) {
        // super.Y runs first, so super.u() is available when the wrapper is built.
        super.Y(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void X(Activity activity) {
        J0 = true;
        ContextWrapper contextWrapper = this.attachedContext;
        // The check accepts a first attach (no wrapper yet) or a repeat attach whose wrapper
        // resolves to this same activity.
        r.g.a.k.H(contextWrapper == null || s.a.a.c.c.f.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater i0(Bundle bundle) {
        LayoutInflater inflater = C();
        // Views inflated through this inflater get a FragmentContextWrapper bound to this
        // fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context u() {
        // Null only when neither a base context nor a wrapper exists. Once built, the wrapper is
        // returned even if super.u() later returns null.
        if (super.u() == null && this.attachedContext == null) {
            return null;
        }
        ensureContextWrapper();
        return this.attachedContext;
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    public final void ensureContextWrapper() {
        if (this.attachedContext == null) {
            // Built once. Later calls keep the first wrapper, even if super.u() changes.
            this.attachedContext = new ViewComponentManager.FragmentContextWrapper(super.u(), this);
        }
    }

    // Injects the fragment's dependencies only on the first attach
    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before binding, so a re-entrant call cannot bind a second time.
            this.injected = true;
            ((FragmentBinder) g()).bind((TokenTransRecordFragment2) this);
        }
    }
}
