package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.loadlist.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fragment base that creates its FragmentComponentManager on first use, hands out a wrapped
 * context and inflater, and injects itself once when attached. Each onAttach overload builds the
 * context wrapper first and then calls injectIfNeeded, which casts the component to ScreenCallback
 * and passes this fragment as a PaymentCodeGenerateFragment. Only instances of
 * PaymentCodeGenerateFragment can therefore complete injection. The Activity overload checks that
 * a repeated attach comes from the activity behind the existing wrapper.
 */
public abstract class HiltBaseFragmentThree extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field makes a built manager visible to all
        // threads, and the inner check under componentLock keeps a racing thread from building a
        // second one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // null is returned only before any context is known; after the wrapper is built,
        // getContext keeps returning it even if super.getContext() becomes null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        // sameActivity is false only when an existing wrapper resolves to an activity other than
        // the one now attaching.
        r.g.a.k.H(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    // Injects the fragment's dependencies only once.
    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the component call, so a failure inside accept is not retried
            // on the next attach.
            this.injected = true;
            ((ScreenCallback) generatedComponent()).accept((PaymentCodeGenerateFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }
}
