package app.transfer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt fragment base. inject() casts this to TransferL1Fragment, so only that subclass can extend
 * it without a ClassCastException.
 */
public abstract class TransferBaseFragment extends BaseFragment implements s.a.b.b_2 {
    public ContextWrapper contextWrapper;
    public volatile s.a.a.c.c.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Per the message, reattaching must use the same activity the wrapper was built from.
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
     * Double-checked locking. The volatile field plus the lock give exactly one componentManager,
     * created on first use.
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
     * Both X and Y call this. The flag makes injection run only once per instance.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TransferActionListener) g()).onAction((TransferL1Fragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Returns null only when super.u() and the wrapper are both null. Otherwise it returns the
        // wrapper, creating it if needed.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
