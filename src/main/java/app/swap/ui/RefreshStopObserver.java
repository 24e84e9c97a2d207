/*
 * Stops the pull-to-refresh animation on the fragment's SmartRefreshLayout whenever the observed
 * loading flag turns false. A true value does nothing and leaves the indicator running.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshStopObserver implements Observer {
    public final SwapFragment fragment;

    public RefreshStopObserver(final SwapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final SwapFragment fragment = this.fragment;
        final Boolean loading = (Boolean) o;
        d.b0.c.l.e(fragment, "this$0");
        // Unboxing the Boolean means a null value throws NullPointerException here rather than
        // being read as false.
        if (!loading) {
            final SmartRefreshLayout refresh = fragment.vRefresh;
            if (refresh == null) {
                d.b0.c.l.l("vRefresh");
                throw null;
            }
            refresh.finishRefresh();
        }
    }
}
