package app.transaction.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseLoadListFragment;
import app.ui.loadlist.BaseLoadListViewModel;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.livedata.s0;

public abstract class SwapRecordHiltFragment<VIEW_ITEM, ViewModel extends BaseLoadListViewModel<?, VIEW_ITEM>> extends BaseLoadListFragment<VIEW_ITEM, ViewModel> implements s.a.b.b_2 {
    public volatile s.a.a.c.c.f componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void X(Activity activity) {
        super.X(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach is allowed only with the same activity as the existing wrapper's base.
        // Otherwise this check fails with the message shown.
        r.g.a.k.H(wrapper == null || s.a.a.c.c.f.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // X and Y both initialize and call injectFragment. The wrapper check and the injected flag
        // make the second call a no-op.
        this.initContext();
        this.injectFragment();
    }

    public final void initContext() {
        // The wrapper is built once, and later calls keep the first base context.
        if (this.contextWrapper == null) {
            Context context = super.u();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object g() {
        // This is double-checked locking. The volatile field ensures other threads never see a
        // half-built manager.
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
        LayoutInflater inflater = this.C();
        // Inflated views get a wrapper around the parent inflater that is tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        this.initContext();
        this.injectFragment();
    }

    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject twice. Only
            // SwapRecordFragment may extend this class, because of the cast.
            this.injected = true;
            ((DepositWithdrawListener)this.g()).onDepositWithdrawClick((SwapRecordFragment)this);
        }
    }

    @Override
    public s0.b_2 j() {
        return r.g.a.k.c1(this, super.j());
    }

    @Override
    public Context u() {
        // This returns null only before attach, when no wrapper exists. Otherwise it always
        // returns the wrapper.
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }
}
