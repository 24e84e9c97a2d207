package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.loadlist.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt base class that provides the component context and injects
 * {@link ImportPrivateKeyFragment}.
 */
public abstract class ArgsFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Wraps the fragment's host context. It is created once and then reused for every later attach
     * and getContext call.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Called when a fragment first attaches to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param activity The Activity that is now hosting this fragment.
     */
    @CallSuper
    @Override
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper currentWrapper = this.contextWrapper;
        // The condition holds only if no wrapper exists yet or the existing wrapper belongs to
        // this same activity.
        r.g.a.k.H(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Does nothing when a wrapper already exists, so repeated attaches keep the first one.
        this.ensureContextWrapper();
        // Both onAttach overloads call this, and the injected flag limits the work to one run per
        // instance.
        this.inject();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, (Fragment) this);
        }

    }

    @Nullable
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so at most one manager is created
        // and other threads see it fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater handed out for this fragment wraps its context in a
        // FragmentContextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, (Fragment) this));
    }

    /**
     * Called when a fragment is first attached to its context.
     *
     * @param context Context.
     */
    @CallSuper
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    /**
     * The cast inside assumes the instance is an ImportPrivateKeyFragment. Any other subclass
     * throws ClassCastException on its first attach.
     */
    public void inject() {
        if (!this.injected) {
            // Set before the injection call, so a later call never injects again, even if this one
            // throws.
            this.injected = true;
            ((ImportResultListener)this.generatedComponent()).onImported((ImportPrivateKeyFragment) this);
        }
    }

    @NotNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r.g.a.k.c1(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the context the view is currently associated with. Having a parent LayoutInflater does
     * not guarantee that requireContext() is usable within Fragment#attachToParent.
     *
     * @return The {@link Context} this view is associated with. May be null.
     */
    @Nullable
    @Override
    public Context getContext() {
        // Returns null only when there is neither a host context nor a wrapper. Otherwise it
        // returns the wrapper, never the raw host context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.ensureContextWrapper();
        return (Context) this.contextWrapper;
    }
}
