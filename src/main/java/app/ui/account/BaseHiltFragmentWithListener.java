package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.ui.loadlist.BaseFragment;

public abstract class BaseHiltFragmentWithListener extends BaseFragment implements s.a.b.b_2 {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile s.a.a.c.c.f componentManager;
    public boolean injected = false;

    @Override
    public void X(Activity activity) {
        // Marks the attach callback as handled.
        J0 = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must wrap this same activity, so a fragment
        // carried over to another activity fails here.
        r.g.a.k.H(contextWrapper == null || s.a.a.c.c.f.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.u(), this);
        }
    }

    @Override
    public final Object g() {
        // Double-checked locking: volatile lets other threads see the finished manager without
        // taking the lock every call.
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
        // Both attach overloads run this; the injected flag keeps onProgress to a single call.
        initContextWrapper();
        injectOnce();
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before the call, so a failed injection is not retried. The subclass
            // must be a MnemonicImportFragment.
            this.injected = true;
            ((MnemonicImportFragment_GeneratedInjector) g()).onProgress((MnemonicImportFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Returns null only when there is neither a host context nor a wrapper; otherwise callers
        // always get the wrapper.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
