package app.nft.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.loadlist.BaseFragment;

/**
 * Base that wraps the context and builds its component lazily. injectOnce casts this to
 * NftCollectionCreateFragment, so any other subclass gets a ClassCastException on attach.
 */
public abstract class InjectableFragmentBase extends BaseFragment implements s.a.b.b_2 {

    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    public volatile s.a.a.c.c.f componentManager;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Built at most once, from whatever super.u() returns at that moment.
        if (contextWrapper == null) {
            Context context = super.u();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public final Object g() {
        // Double-checked creation. Because the field is volatile, a thread that reads it as
        // non-null also sees it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new s.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.g();
    }

    @Override
    public LayoutInflater i0(Bundle savedInstanceState) {
        LayoutInflater CharArray = C();
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(CharArray, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void X(Activity activity) {
        J0 = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes only on a first attach, or when the wrapper's base is this same
        // activity.
        r.g.a.k.H(
                contextWrapper == null || s.a.a.c.c.f.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Injects this fragment at most once.
     */
    public void injectOnce() {
        if (!injected) {
            // The flag is set before the callback, so a re-entrant attach cannot inject twice.
            injected = true;
            ((MintPageCallback) g()).onMintPageReady((NftCollectionCreateFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // Returns null only while neither a base context nor a wrapper exists. After that, callers
        // always get the wrapper.
        if (super.u() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

}
