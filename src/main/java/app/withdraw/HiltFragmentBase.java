package app.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.loadlist.BaseFragment;

public abstract class HiltFragmentBase extends BaseFragment implements s.a.b.b_2 {

    public ContextWrapper contextWrapper;
    public volatile s.a.a.c.c.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void X(Activity activity) {
        this.J0 = true;
        ContextWrapper parent = contextWrapper;
        // Passes on first attach, when no wrapper exists yet, or when the existing wrapper maps
        // back to this same activity.
        r.g.a.k.H(parent == null || s.a.a.c.c.f.b(parent) == activity,"onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper(){
        // Built once; later calls keep the first wrapper even if super.u() changes.
        if (contextWrapper == null) {
            Context base = super.u();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(base,this);
        }
    }

    @Override
    public final Object g() {
        // Double-checked locking; the field is volatile so another thread never sees a partly
        // built manager.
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
        LayoutInflater inflater = C();

        // Each call wraps a new FragmentContextWrapper around the inflater from C().
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater,this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        initContextWrapper();
        inject();
    }

    /**
     * hilt的组件注入
     */
    public void inject() {
        // Both X and Y call this; the flag limits injection to one run.
        if (!injected) {
            injected = true;
            ItemSelectListener component = (ItemSelectListener) g();
            // Any subclass other than ClassicWithdrawFragment fails this cast with
            // ClassCastException.
            component.onSelect((ClassicWithdrawFragment) this);
        }
    }

    @Override
    public q.s.s0.b_2 j() {
        return r.g.a.k.c1(this,super.j());
    }

    @Override
    public Context u() {
        // Returns null only when both are missing; otherwise the wrapper is returned, created on
        // demand.
        if (super.u() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }
}
