package app.transfer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt fragment base. inject() casts this to TransferL2Fragment, so only that subclass may extend
 * it.
 */
public abstract class BaseTransferFragment extends BaseFragment implements s.a.b.b_2 {
    public ContextWrapper contextWrapper;
    public volatile s.a.a.c.c.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Per the message, a second attach must come with the same activity the existing wrapper was
     * built on.
     */
    @Override
    public void X(Activity activity) {
        super.X(activity);
        boolean sameActivity = true;
        if (!(this.contextWrapper == null || s.a.a.c.c.f.b(this.contextWrapper) == activity)) {
            sameActivity = false;
        }
        r.g.a.k.H(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.u(), this);
        }
    }

    /**
     * The volatile field and the lock together ensure a single componentManager, built lazily.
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

    /**
     * Creates a fresh FragmentContextWrapper around C()'s inflater on every call.
     */
    @Override
    public LayoutInflater i0(Bundle bundle) {
        LayoutInflater inflater = C();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        initContextWrapper();
        inject();
    }

    /**
     * Reached from both X and Y. The injected flag limits it to one run per instance.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) g()).inject((TransferL2Fragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Null only while super.u() and contextWrapper are both null. Otherwise it always returns
        // the wrapper.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
