package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.loadlist.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fragment base that keeps one lazily created FragmentComponentManager and routes both the context
 * and the layout inflater through a context wrapper made by it. On attach, whichever onAttach
 * overload runs first builds the wrapper and then performs a single injection, which casts the
 * component to ResultListener and this fragment to MnemonicVerificationV2Fragment. The injection
 * therefore works only on a MnemonicVerificationV2Fragment instance. The Activity overload also
 * checks that a re-attach targets the same activity as the existing wrapper.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists; the repeated check under
        // componentLock keeps creation to a single instance when threads race.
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
        // Every inflater handed out is rebuilt on a wrapped context, so views inflated through it
        // receive the wrapper rather than the raw context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, (Fragment) this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper = this.contextWrapper;
        // sameActivity turns false only when a wrapper from an earlier attach exists and belongs
        // to a different activity; on the first attach the wrapper is null and the flag stays
        // true.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        r.g.a.k.H(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, (Fragment) this);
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
        // Setting injected before calling the component means a second onAttach, from either
        // overload, never injects again.
        if (!this.injected) {
            this.injected = true;
            ((ResultListener) generatedComponent()).onResult((MnemonicVerificationV2Fragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }
}
