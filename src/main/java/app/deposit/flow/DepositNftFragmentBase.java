package app.deposit.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for the NFT deposit fragment; it behaves like the other fragment bases, including
 * single injection.
 */
public abstract class DepositNftFragmentBase extends BaseFragment implements s.a.b.b_2 {
    public ContextWrapper componentContext;
    public volatile s.a.a.c.c.f componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void X(Activity activity) {
        J0 = true;
        ContextWrapper componentContext = this.componentContext;
        // Re-attaching to a different activity fails, since the cached wrapped context would point
        // at the old one.
        r.g.a.k.H(componentContext == null || s.a.a.c.c.f.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    public final void initializeComponentContext() {
        // Built lazily, only once.
        if (componentContext == null) {
            Context context = super.u();
            componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public final Object g() {
        // Volatile plus lock ensure that concurrent callers share one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new s.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.g();
    }

    @Override
    public LayoutInflater i0(Bundle bundle) {
        LayoutInflater inflater = C();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        initializeComponentContext();
        injectFragment();
    }

    public void injectFragment() {
        // Guards against double injection from the two attach callbacks.
        if (!this.injected) {
            this.injected = true;
            ((DepositNftComponent) g()).bindDepositNft((DepositNftFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    // Hands out the Hilt-wrapped context instead of the raw host context.
    @Override
    public Context u() {
        // Returns null only while there is neither a host context nor a cached wrapper.
        if (super.u() == null && componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
