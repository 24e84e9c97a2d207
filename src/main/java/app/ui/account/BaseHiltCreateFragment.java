/*
 * Base fragment that wires a Hilt component into the fragment's attach step. Either onAttach
 * overload wraps the host context once, then injects members once through the generated component,
 * which is created on first demand under a lock. getContext and the layout inflater hand out the
 * component-wrapped context, so views built from them can resolve the component's bindings.
 */
package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.loadlist.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltCreateFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    /**
     * volatile so the unlocked first read in generatedComponent sees a fully built manager; the
     * second read inside the lock stops two threads from each creating one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so a repeated onAttach does not inject twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void attachContextWrapper() {
        // Wraps only once; later calls keep the first wrapper even if the fragment is attached
        // again.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach is accepted only for the same activity the stored wrapper belongs to;
        // r.g.a.k.H receives that condition and the message.
        r.g.a.k.H(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((ActionCallback) generatedComponent()).handle((MnemonicBackupFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is not attached and no wrapper exists yet; otherwise
        // it creates the wrapper if needed and returns it instead of the raw host context.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        attachContextWrapper();
        return this.componentContext;
    }
}
