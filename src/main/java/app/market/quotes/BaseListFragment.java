/*
 * Attaches Hilt to a list fragment: either onAttach overload builds a context wrapper once and
 * then injects the fragment through a lazily created FragmentComponentManager. getContext and the
 * layout inflater both hand out wrapped contexts, so lookups made after attach go through the Hilt
 * wrapper.
 */
package app.market.quotes;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;


/**
 * Hilt base of {@link FavoriteQuotesFragment}: wraps its context and injects it once.
 */
public abstract class BaseListFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition passed here holds on the first attach, while contextWrapper is still null, or
    // when the same activity attaches again.
    r.g.a.k.H(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, (Fragment) this);
    }
  }

  /**
   * Double-checked locking: the volatile field lets the unsynchronized read see a fully built
   * manager, and the lock lets only one thread create it.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, (Fragment) this));
  }

  @Override
  public Context getContext() {
    // Before attach there is neither a base context nor a wrapper, so null is returned; after that
    // the wrapper is always returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a later onAttach call skips injection; the cast
      // throws ClassCastException for any subclass other than FavoriteQuotesFragment.
      injected = true;
      FragmentInjector injectorImpl = ((FragmentInjector) generatedComponent());
      injectorImpl.inject((FavoriteQuotesFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
  }
}
