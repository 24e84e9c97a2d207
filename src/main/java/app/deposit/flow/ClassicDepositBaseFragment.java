package app.deposit.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.ui.loadlist.BaseFragment;

/**
 * Base fragment that creates its component and injects exactly once, and wraps its context for
 * view injection.
 */
public abstract class ClassicDepositBaseFragment extends BaseFragment implements s.a.b.b_2 {

	public ContextWrapper contextWrapper;

	public volatile s.a.a.c.c.f componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public void X(Activity activity) {
		J0 = true;
		boolean matchesActivity = false;
		ContextWrapper contextWrapper = this.contextWrapper;
		// A fragment re-attached to a different activity fails this check, because retained Hilt
		// fragments would keep a stale context.
		if (contextWrapper == null || s.a.a.c.c.f.b(contextWrapper) == activity) {
			matchesActivity = true;
		}
		r.g.a.k.H(matchesActivity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		injectIfNeeded();
	}

	public final void initContextWrapper() {
		// The wrapper is built once and reused across later attach calls.
		if (contextWrapper == null) {
			Context superContext = super.u();
			contextWrapper =
				new ViewComponentManager$FragmentContextWrapper(superContext, this);
		}
	}

	@Override
	public final Object g() {
		// lazily creates the component manager with double-checked locking
		if (componentManager == null) {
			// The component manager field is volatile and double-checked under componentLock, so
			// only one manager is ever created even with concurrent calls.
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new s.a.a.c.c.f(this);
				}
			}
		}
		return this.componentManager.g();
	}

	@Override
	public LayoutInflater i0(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = C();
		return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater,
			this));
	}

	@Override
	public void Y(Context context) {
		super.Y(context);
		initContextWrapper();
		injectIfNeeded();
	}

	public void injectIfNeeded() {
		// The flag is set before inject runs, so both attach paths together inject exactly once.
		if (!injected) {
			injected = true;
			((DepositFragmentInjector) g()).inject((ClassicDepositFragment) this);
		}
	}

	@Override
	public q.s.s0.b_2 j() {
		return r.g.a.k.c1(this, super.j());
	}

	@Override
	public Context u() {
		// Before attach, this returns null rather than creating a wrapper around a missing
		// context.
		if (super.u() == null && contextWrapper == null) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

}
