/*
 * Handles the swap button. It logs a btn_clicked analytics event with marker set to swap. Then, if
 * the fragment holds a quote in swapController, it shows the loading state and starts
 * SwapConfirmFlow for that quote.
 */
package app.swap.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import android.os.Bundle;
import android.view.View;

import app.ui.loadlist.BaseFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SwapClickListener implements View.OnClickListener {
    public final SwapFragment fragment;

    public SwapClickListener(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onClick(View view) {
        SwapFragment swapFragment = this.fragment;
        int i = SwapFragment.DEFAULT_OFFSET;
        d.b0.c.l.e(swapFragment, "this$0");
        FirebaseAnalytics logger = swapFragment.logger;
        Bundle bundle = new Bundle();
        d.b0.c.l.e("marker", "key");
        d.b0.c.l.e("swap", "value");
        bundle.putString("marker", "swap");
        // The event is logged on every click, even when there is no quote and nothing else
        // happens.
        logger.logEvent("btn_clicked", bundle);
        SwapQuote swapQuote = swapFragment.swapController;
        if (swapQuote != null) {
            swapFragment.showLoading();
            // showLoading runs before the flow is handed, together with the fragment's lifecycle
            // scope and m.a.q0.b, to d.a.a.a.w0.m.n1.c.u1.
            d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(swapFragment), m.a.q0.b, 0, new SwapConfirmFlow(swapFragment, swapQuote), 2, null);
        }
    }
}
