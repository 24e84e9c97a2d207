package app.nft.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.ui.loadlist.BaseFragment;
import s.a.b.b_2;

public abstract class HiltMintBaseFragment extends BaseFragment implements b_2 {
    public ContextWrapper contextWrapper;
    public volatile s.a.a.c.c.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void X(Activity activity) {
        this.J0 = true;
        ContextWrapper wrapper = this.contextWrapper;
        // Fail fast if the fragment is re-attached to another activity, because the wrapped
        // context would point at the old one.
        r.g.a.k.H(wrapper == null || s.a.a.c.c.f.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    /**
     * Created once and reused, so views and injection share the same wrapped context.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.u(), this);
        }
    }

    @Override
    public final Object g() {
        if (this.componentManager == null) {
            // Double-checked locking. componentManager is volatile, so other threads see the fully
            // built instance.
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
        injectOnce();
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so both attach callbacks inject only once. The
            // cast requires this to be an NFTMintFragment.
            this.injected = true;
            ((ProfileSelectListener) g()).onMintFragment((NFTMintFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Before attach, with no wrapper yet, there is no context to return.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
