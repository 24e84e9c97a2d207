package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.wallet.core.common.loadlist.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Lazily builds its component manager and injects once on attach; the injection casts this to
 * MnemonicVerificationV2Fragment, so any other subclass fails there.
 */
public abstract class HiltBaseFragment extends BaseFragment implements s.a.b.b_2 {
    public ContextWrapper contextWrapper;
    public volatile s.a.a.c.c.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object g() {
        // Double-checked locking: the volatile field and the lock make concurrent first calls
        // create only one manager.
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
    public LayoutInflater i0(Bundle bundle) {
        LayoutInflater inflater = C();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context u() {
        // Returns null only while neither a base context nor a wrapper exists; once a wrapper is
        // built, it is returned from then on.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void X(Activity activity) {
        boolean sameActivity = true;
        this.J0 = true;
        ContextWrapper wrapper = this.contextWrapper;
        // sameActivity turns false only when a wrapper already exists and f.b of it is not the
        // activity now being attached.
        if (wrapper != null && s.a.a.c.c.f.b(wrapper) != activity) {
            sameActivity = false;
        }
        r.g.a.k.H(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and kept, so later attaches reuse it rather than wrapping the
        // new context.
        if (this.contextWrapper == null) {
            Context context = super.u();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    // Injects the fragment's dependencies only once.
    public void injectIfNeeded() {
        // X and Y both reach this; the flag is set before injecting, so the second call does
        // nothing.
        if (!this.injected) {
            this.injected = true;
            ((ResultListener) g()).onResult((MnemonicVerificationV2Fragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }
}
