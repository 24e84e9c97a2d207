/*
 * Base for a Hilt-injected ClassicDepositFragment: it wraps the host context through
 * FragmentComponentManager, builds the generated component lazily and injects the fragment once.
 * Both onAttach overloads run the same steps, initContextWrapper then injectIfNeeded, so the
 * wrapper exists before injection asks for the component. getContext and onGetLayoutInflater hand
 * out the wrapped context instead of the raw host context, so code using this fragment's context
 * sees the fragment component. The wrapper, the lazily built manager and the injected flag are the
 * state these calls share.
 */
package app.deposit.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.loadlist.BaseFragment;

public abstract class ClassicDepositBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

	/**
	 * Built once from the unwrapped host context and then returned by getContext; stays null until
	 * attach or a getContext call that finds a host context.
	 */
	public ContextWrapper contextWrapper;

	/**
	 * Volatile so the unlocked first check in generatedComponent sees a fully built manager
	 * written by another thread.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Guards only the creation of componentManager.
	 */
	public final Object componentLock = new Object();

	/**
	 * Keeps injection to at most once, although both onAttach overloads call injectIfNeeded.
	 */
	public boolean injected = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		boolean matchesActivity = false;
		ContextWrapper contextWrapper = this.contextWrapper;
		// True when no wrapper exists yet or the wrapper's activity is the one now attaching; a
		// wrapper built for a different activity makes this false.
		if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
			matchesActivity = true;
		}
		r.g.a.k.H(matchesActivity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		injectIfNeeded();
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			// super.getContext is used because this class's own getContext returns the wrapper and
			// would call back into this method.
			Context superContext = super.getContext();
			contextWrapper =
				FragmentComponentManager.createContextWrapper(superContext, (Fragment) this);
		}
	}

	@Override
	public final Object generatedComponent() {
		// lazily creates the component manager with double-checked locking
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is rebuilt over a wrapped context so views inflated for this fragment get
		// the fragment component context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, (Fragment) this));
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		injectIfNeeded();
	}

	public void injectIfNeeded() {
		if (!injected) {
			// The flag is set before inject runs, so a throwing inject is not retried; the cast
			// below assumes this object is a ClassicDepositFragment and the component implements
			// DepositFragmentInjector.
			injected = true;
			((DepositFragmentInjector) generatedComponent()).inject((ClassicDepositFragment) this);
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public Context getContext() {
		// Before attach, with neither a host context nor a wrapper, returns null; once a wrapper
		// exists it is returned even when the host context is gone.
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

}
