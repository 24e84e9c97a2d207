package app.market.quotes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of {@link FavoriteQuotesFragment}: wraps its context and injects it once.
 */
public abstract class BaseListFragment extends BaseFragment implements s.a.b.b_2 {

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public volatile s.a.a.c.c.f componentManager;

  public final Object lock = new Object();

  @Override
  public void X(Activity activity) {
    J0 = true;
    // The check passes only on first attach or when the wrapped context resolves to the same
    // activity.
    r.g.a.k.H(contextWrapper == null || s.a.a.c.c.f.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both attach paths may run; the injected flag keeps injection to one.
    injectIfNeeded();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.u();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
    }
  }

  @Override
  public final Object g() {
    // Double-checked locking; the volatile field lets other threads see a fully built manager.
    if (componentManager == null) {
      synchronized (lock) {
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
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context u() {
    // Returns null only while neither a base context nor a wrapper exists.
    if (super.u() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void Y(Context context) {
    super.Y(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting; the cast makes any subclass other than
      // FavoriteQuotesFragment fail with ClassCastException.
      injected = true;
      FragmentInjector injectorImpl = ((FragmentInjector) g());
      injectorImpl.inject((FavoriteQuotesFragment) this);
    }
  }

  @Override
  public q.s.s0.b_2 j() {
    return r.g.a.k.c1(this, super.j());
  }
}
